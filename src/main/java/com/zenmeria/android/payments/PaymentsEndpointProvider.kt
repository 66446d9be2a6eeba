/*
 * Picks the payments base URL for an environment from the injected Hosts. TEST maps to the website
 * URL and MOCK to the cpm URL, not to a payments-specific host.
 */
package com.zenmeria.android.payments

import com.ig.android.core.commons.api.Environment
import com.ig.android.core.commons.api.Hosts

import javax.inject.Inject

class PaymentsEndpointProvider @Inject constructor(
        private val hosts: Hosts) {
    /**
     * The when has no else branch, so adding an Environment value fails compilation until it gets
     * a branch.
     */
    fun getEndpointUrl(environment: Environment): String = when (environment) {
        Environment.PROD -> hosts.prodPaymentsUrl
        Environment.UAT -> hosts.uatPaymentsUrl
        Environment.TEST -> hosts.websiteUrl
        Environment.MOCK -> hosts.cpmUrl
    }
}
