/*
 * Stateless singleton function: hands the view openFeatureFlags, bound to the given navigator,
 * through onContextAvailable rather than onContextReady.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.navigation.AppNavigator

object FeatureFlagsItem : (AppNavigator, NavigationDrawerView) -> Unit {

    override fun invoke(
        navigator: AppNavigator,
        view: NavigationDrawerView,
    ) {
        view.onContextAvailable(navigator::openFeatureFlags)
    }
}
