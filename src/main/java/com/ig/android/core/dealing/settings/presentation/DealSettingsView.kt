/*
 * The calls the presenter uses to set summaries, show or hide optional rows and open other
 * screens, on top of the preference updates from PreferencesView.
 */
package com.ig.android.core.dealing.settings.presentation

import androidx.annotation.StringRes

interface DealSettingsView : PreferencesView {
    fun setForceOpenSummary(summary: String)
    fun openAdvancedDealingOptions()
    fun setAdvancedOptionsSummary(@StringRes summaryRes: Int)
    fun setDealSizeSummary(@StringRes summaryRes: Int)
    fun setStopsLimitsAsLevelVisible(isVisible: Boolean)
    fun openDealingNavigator()
    fun setStopsAndLimitsVisible(isVisible: Boolean)
    fun setForceOpenVisible(visible: Boolean)
}
