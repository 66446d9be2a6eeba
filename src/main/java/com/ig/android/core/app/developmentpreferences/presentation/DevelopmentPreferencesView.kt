package com.ig.android.core.app.developmentpreferences.presentation

import com.ig.android.core.app.developmentpreferences.DevelopmentPreferences

/**
 * The development preferences screen as its presenter sees it.
 */
interface DevelopmentPreferencesView {
    fun showBuildInfo(buildInfo: String)
    fun showSwitches(switches: Map<DevelopmentPreferences.Key, Boolean>, editable: Boolean)
    fun showDebugServerUrl(url: String)
    fun restartForTheme()
}
