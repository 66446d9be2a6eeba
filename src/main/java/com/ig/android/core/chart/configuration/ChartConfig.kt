/*
 * Groups chart feature additions and removals, size and theme; only theme must be supplied.
 */
package com.ig.android.core.chart.configuration

data class ChartConfig(
    val addedFeatures: List<ChartFeature> = emptyList(),
    val removedFeatures: List<ChartFeature> = emptyList(),
    val chartSize: ChartSize = ChartSize.SMALL,
    val theme: String
)
