/*
 * Routes each AppDynamicsEvent subtype to the matching delegate call. It also maps the Tracker
 * pause, resume and account-id hooks onto delegate methods. The delegate passed in has already
 * started the agent in its own init. The class keeps no state beyond that delegate.
 */
package com.ig.android.core.analytics.trackers.appdynamics

import com.ig.android.core.analytics.utils.toUnit

internal class AppDynamicsTrackerImpl(private val appDynamicsDelegate: AppDynamicsDelegate) : AppDynamicsTracker {

    private fun trackMetric(metricEventData: AppDynamicsEvent.MetricEvent) {
        appDynamicsDelegate.reportMetric(metricEventData.name, metricEventData.time)
    }

    private fun trackError(
        throwable: Throwable,
        severity: AppDynamicsEvent.Severity
    ) {
        appDynamicsDelegate.reportError(throwable, severity)
    }

    override fun pause() {
        appDynamicsDelegate.reportAppIntegrityFailure()
    }

    override fun resume() {
        appDynamicsDelegate.reportGooglePlayServicesUnavailable()
    }

    override fun setAccountId(accountId: String) {
        appDynamicsDelegate.setAccountId(accountId)
    }

    override fun track(event: AppDynamicsEvent) {
        // The when is used as an expression, so the compiler requires a branch for every sealed
        // subtype; toUnit then turns its result into Unit. CriticalErrorEvent always reports
        // CRITICAL, while ErrorEvent passes its own severity, which is CRITICAL unless another is
        // set.
        when (event) {
            is AppDynamicsEvent.MetricEvent -> trackMetric(event)
            is AppDynamicsEvent.CriticalErrorEvent -> trackError(event.throwable, AppDynamicsEvent.Severity.CRITICAL)
            is AppDynamicsEvent.ErrorEvent -> trackError(event.throwable, event.severity)
        }.toUnit()
    }
}
