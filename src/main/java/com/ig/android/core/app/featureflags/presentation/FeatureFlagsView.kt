package com.ig.android.core.app.featureflags.presentation

/**
 * The feature flags screen as its presenter sees it.
 */
interface FeatureFlagsView {
    fun showFlags(flags: Map<String, Boolean>)
    fun showNoFlags()
}
