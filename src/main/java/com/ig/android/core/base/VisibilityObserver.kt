/*
 * Callback contract for being told when something is shown or hidden.
 */
package com.ig.android.core.base

interface VisibilityObserver {
    fun onShown()
    fun onHidden()
}
