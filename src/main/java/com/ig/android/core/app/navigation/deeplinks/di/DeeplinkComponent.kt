package com.ig.android.core.app.navigation.deeplinks.di

import com.ig.android.core.app.navigation.deeplinks.DeeplinkRedirectActivity

/**
 * Instances bound in DeeplinkScope live as long as this component.
 */
@DeeplinkScope
interface DeeplinkComponent {
    fun inject(activity: DeeplinkRedirectActivity)
}
