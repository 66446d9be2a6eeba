package com.ig.android.core.app.featureflags

import javax.inject.Qualifier

/**
 * Qualifies the SharedPreferences that hold the feature-flag overrides set on the feature flags
 * screen, kept apart from the app's own preferences.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureFlagsPreferences
