package com.ig.android.core.app.featureflags

import com.ig.android.core.app.IgHosts
import com.ig.android.core.commons.api.Environment
import javax.inject.Inject

/**
 * The base address of the client onboarding services in each environment; Retrofit wants it to end
 * in a slash.
 */
class ClientOnboardingEndpointProvider @Inject constructor(private val igHosts: IgHosts) {

    fun endpointFor(environment: Environment): String {
        val host = when (environment) {
            Environment.PROD -> igHosts.apiUrl
            Environment.UAT -> igHosts.demoApiUrl
            Environment.TEST -> igHosts.demoCpmUrl
            Environment.MOCK -> igHosts.cpmUrl
        }
        return if (host.endsWith("/")) host else "$host/"
    }
}
