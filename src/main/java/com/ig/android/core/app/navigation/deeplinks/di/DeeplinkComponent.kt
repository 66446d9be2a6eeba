package com.ig.android.core.app.navigation.deeplinks.di

import com.ig.android.core.app.navigation.deeplinks.DeeplinkRedirectActivity
import dagger.Subcomponent

/**
 * Instances bound in DeeplinkScope live as long as this component.
 */
@DeeplinkScope
@Subcomponent
interface DeeplinkComponent {
    fun inject(activity: DeeplinkRedirectActivity)
}
