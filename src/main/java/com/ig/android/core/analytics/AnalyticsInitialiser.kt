/*
 * Contract for building an Analytics instance and handing it to a callback.
 */
package com.ig.android.core.analytics

interface AnalyticsInitialiser {

    fun initialise(callback: (Analytics) -> Unit)
}
