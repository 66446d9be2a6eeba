/*
 * Display-ready margin strings; an empty value string means that row is hidden.
 */
package com.ig.android.core.dealing.deal.margin.view

data class MarginCalculationResult(
    val label: String,
    val primaryValue: String,
    val secondaryValue: String,
    val secondaryCurrency: String
)
