/*
 * An RxJava mapping function that takes a triple of edit data, rates and position details and
 * keeps only the data.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.dealing.data.PositionDetails
import io.reactivex.functions.Function

internal object DataExtractor : Function<Triple<Data, Rates, PositionDetails>, Data> {
    override fun apply(triple: Triple<Data, Rates, PositionDetails>) = triple.first
}
