/*
 * Receives the set of deleted deal IDs from the presenter.
 */
package com.ig.android.core.dealing.deal.chart.presentation

interface FullscreenDealingChartView {
  fun showDeletedDealIds(deletedDealIds: HashSet<String>)
}
