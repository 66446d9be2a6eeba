/*
 * Turns a spinner position into its currency by reading the adapter item. It expects
 * CurrencyAdapterItem entries; any other item makes the cast throw.
 */
package com.ig.android.core.dealing.widget.currency

import android.widget.Spinner
import com.ig.android.core.dealing.data.Currency
import io.reactivex.functions.Function

internal class SelectedCurrencyMapper constructor(private val spinner: Spinner) :
        Function<Int, Currency.Detailed> {

    override fun apply(position: Int): Currency.Detailed {
        return ((spinner.adapter.getItem(position))
                as CurrencyAdapterItem).currency
    }
}
