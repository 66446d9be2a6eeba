/*
 * Contract for binding and unbinding a session refresher for a given FragmentActivity.
 */
package com.ig.android.core.base

import androidx.fragment.app.FragmentActivity

interface SessionRefresherServiceBinder {
    fun bindSessionRefresher(activity: FragmentActivity)
    fun unbindSessionRefresher(activity: FragmentActivity)
}
