/*
 * Dims a disabled view group to half opacity; enabled means full opacity.
 */
package com.ig.android.core.base

import android.view.ViewGroup

public fun ViewGroup.setDimmedState(enabled: Boolean) {
    alpha = if (enabled) 1f else .5f
}
