/*
 * Hooks that BaseActivity forwards to registered callbacks; all default to no-ops and
 * handleBackPress to false, so implementers override only what they need.
 */
package com.ig.android.core.base

import android.content.res.Configuration

import androidx.fragment.app.FragmentManager

interface ActivityCallbacks {
    fun onPause() = Unit

    fun onBackStackChanged(fragmentManager: FragmentManager) = Unit

    fun onResume() = Unit

    fun onDestroy() = Unit

    fun handleBackPress(): Boolean = false

    fun onConfigurationChanged(newConfig: Configuration) = Unit
}
