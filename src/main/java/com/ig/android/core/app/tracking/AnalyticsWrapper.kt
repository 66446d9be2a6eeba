/*
 * An Analytics that delegates every call to analyticsImpl, except Newt events, which it gates.
 */
package com.ig.android.core.app.tracking

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.newt.NewtEvent
import com.ig.android.core.analytics.trackers.newt.NewtSetup

class AnalyticsWrapper(
    private val analyticsImpl: Analytics,
    private val newtSetup: NewtSetup?,
    private val newtEnabledProvider: NewtEnabledProvider
) :
    Analytics by analyticsImpl {

    override fun trackNewtEvent(newtEvent: NewtEvent) {
        // An event is dropped silently unless Newt is enabled and a NewtSetup was supplied.
        if (newtEnabledProvider.isNewtEnabled() && newtSetup != null) {
            analyticsImpl.trackNewtEvent(newtEvent)
        }
    }
}
