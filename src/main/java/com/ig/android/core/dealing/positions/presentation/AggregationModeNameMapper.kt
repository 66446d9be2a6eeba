/*
 * Maps an aggregation mode model to its name so it can be used as an Rx mapping function.
 */
package com.ig.android.core.dealing.positions.presentation

import io.reactivex.functions.Function

object AggregationModeNameMapper : Function<AggregationModeModel, String> {
    override fun apply(t: AggregationModeModel) = t.name
}
