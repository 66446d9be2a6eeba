/*
 * Fills the development preferences screen on attach and writes every change the view reports to
 * DevelopmentPreferences. The view reference is set in attachView and cleared in detachView, and a
 * switch change made while no view is attached skips the view call.
 */
package com.ig.android.core.app.developmentpreferences.presentation

import com.ig.android.core.app.developmentpreferences.DevelopmentPreferences
import com.ig.android.core.base.BuildConfigWrapper
import com.ig.android.core.base.DebugFlag
import com.ig.android.core.base.theme.ThemeProvider
import javax.inject.Inject

class DevelopmentPreferencesPresenter @Inject constructor(
    private val buildConfigWrapper: BuildConfigWrapper,
    private val developmentPreferences: DevelopmentPreferences,
    private val themeProvider: ThemeProvider,
    @DebugFlag private val isDebugBuild: Boolean
) {
    private var view: DevelopmentPreferencesView? = null

    /**
     * The switches can be changed only in debug builds, the only builds that read them.
     */
    fun attachView(view: DevelopmentPreferencesView) {
        this.view = view
        view.showBuildInfo(
            "${buildConfigWrapper.versionName} (${buildConfigWrapper.versionCode}) ${buildConfigWrapper.osVersion}"
        )
        // DEBUG_SERVER_URL is left out because it holds a string, shown by its own text
        // preference; the map keeps the enum's order, and in a non-debug build isEnabled reads
        // false for every key.
        view.showSwitches(
            DevelopmentPreferences.Key.values()
                .filter { it != DevelopmentPreferences.Key.DEBUG_SERVER_URL }
                .associateWith { developmentPreferences.isEnabled(it) },
            isDebugBuild
        )
        view.showDebugServerUrl(developmentPreferences.getDebugServerUrl())
    }

    fun detachView() {
        view = null
    }

    /**
     * High contrast changes the theme at once, so the open screens are restarted with it.
     */
    fun onSwitchChanged(key: DevelopmentPreferences.Key, enabled: Boolean) {
        developmentPreferences.setEnabled(key, enabled)
        // Only high contrast acts at once; every other switch is just stored.
        if (key == DevelopmentPreferences.Key.HIGH_CONTRAST) {
            themeProvider.setHighContrast(enabled)
            view?.restartForTheme()
        }
    }

    fun onDebugServerUrlChanged(url: String) {
        developmentPreferences.setDebugServerUrl(url)
    }
}
