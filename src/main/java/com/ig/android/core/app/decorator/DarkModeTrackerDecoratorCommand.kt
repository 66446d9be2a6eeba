/*
 * Reports whether dark mode is on to the preferred-mode tracker. It does so once, when a logged-in
 * user freshly opens the app's initial screen.
 */
package com.ig.android.core.app.decorator

import com.ig.android.core.app.navigation.InitialScreenProvider
import com.ig.android.core.app.tracking.trackers.PreferredModeTracker
import com.ig.android.core.base.Decoratable
import com.ig.android.core.base.theme.ThemeProvider
import com.ig.android.core.session.interactor.SessionDetailsProvider
import javax.inject.Inject

class DarkModeTrackerDecoratorCommand @Inject constructor(
    private val tracker: PreferredModeTracker,
    private val initialScreenProvider: InitialScreenProvider,
    private val themeProvider: ThemeProvider,
    private val sessionDetailsProvider: SessionDetailsProvider
) : (Decoratable) -> Unit {
    override operator fun invoke(decoratable: Decoratable) { trackDarkMode(decoratable) }

    fun trackDarkMode(decoratable: Decoratable) {
        decoratable.apply {
            // The activity counts as the initial screen when its component name equals the
            // component that the initial intent resolves to through the package manager. Fragment
            // decoratables, restored activities and logged-out sessions are all skipped, so a
            // rotation does not report a second time.
            if (this is Decoratable.ActivityDecoratable
                && !hasSavedInstanceState()
                && sessionDetailsProvider.isLoggedIn()
                && getActivity().componentName == initialScreenProvider.createInitialIntent(getActivity())
                    .resolveActivity(getActivity().packageManager)
            ) {
                tracker.trackDarkMode(themeProvider.isDarkMode)
            }
        }
    }
}
