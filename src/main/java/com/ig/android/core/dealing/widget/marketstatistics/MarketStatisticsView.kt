/*
 * Display contract that takes one labelled statistics item per showItem call, plus the list of
 * labels.
 */
package com.ig.android.core.dealing.widget.marketstatistics

interface MarketStatisticsView {

	fun showItem(item: MarketStatisticsItem)
	fun showLabels(labels: List<MarketStatisticsLabel>)
}
