/*
 * Wraps the AppDynamics Instrumentation agent. Building the delegate starts the agent with the API
 * key and the application context. Its methods then forward to Instrumentation as user-data flags,
 * timed metrics or errors. Because start runs in init, no method can be called on an instance
 * before the agent has been started for it.
 */
package com.ig.android.core.analytics.trackers.appdynamics

import android.app.Application
import com.appdynamics.eumagent.runtime.Instrumentation

internal class AppDynamicsDelegate(
    appDynamicsSetup: AppDynamicsSetup,
    application: Application
) {

    init {
        Instrumentation.start(appDynamicsSetup.appDynamicsApiKey, application.applicationContext)
    }

    fun reportAppIntegrityFailure() {
        // The flag is stored as the string "true", since user data here takes string values.
        Instrumentation.setUserData("appIntegrityFailed", true.toString())
    }

    fun setAccountId(accountId: String) {
        Instrumentation.setUserData("accountId", accountId)
    }

    fun reportMetric(name: String, time: Long) {
        Instrumentation.reportMetric(name, time)
    }

    fun reportError(throwable: Throwable, severity: AppDynamicsEvent.Severity) {
        // Maps the enum to the integer level that Instrumentation.reportError takes; for example,
        // WARNING becomes 1. The when is exhaustive, so a new Severity constant will not compile
        // until it is mapped.
        val severityLevel = when (severity) {
            AppDynamicsEvent.Severity.INFO -> 0
            AppDynamicsEvent.Severity.WARNING -> 1
            AppDynamicsEvent.Severity.CRITICAL -> 2
        }
        Instrumentation.reportError(throwable, severityLevel)
    }

    fun reportGooglePlayServicesUnavailable() {
        Instrumentation.setUserData("googlePlayServicesNotAvailable", true.toString())
    }
}
