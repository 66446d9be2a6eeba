/*
 * Defines the closed set of events the AppDynamics tracker accepts: timed metrics, errors with a
 * severity, and errors that are always critical.
 */
package com.ig.android.core.analytics.trackers.appdynamics

sealed class AppDynamicsEvent {

    enum class Severity {
        INFO, WARNING, CRITICAL
    }

    data class MetricEvent(val name: String, val time: Long) : AppDynamicsEvent()

    /**
     * Severity defaults to CRITICAL, so ErrorEvent(t) reports the same as CriticalErrorEvent(t).
     */
    data class ErrorEvent(
        val throwable: Throwable,
        val severity: Severity = Severity.CRITICAL
    ) : AppDynamicsEvent()

    data class CriticalErrorEvent(val throwable: Throwable) : AppDynamicsEvent()
}
