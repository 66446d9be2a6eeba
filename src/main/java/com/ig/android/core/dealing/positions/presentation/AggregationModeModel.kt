/*
 * Pairs an OTC position list type with a name string.
 */
package com.ig.android.core.dealing.positions.presentation

import com.ig.android.core.dealing.positions.PositionListType

data class AggregationModeModel(
    val mode: PositionListType.Otc,
    val name: String
)
