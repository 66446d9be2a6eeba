/*
 * Bundles a session token string with the selected environment and host set, and derives the
 * dealing base URL from them.
 */
package com.ig.legacy.clientsecurity.tokens.model

import com.ig.android.core.commons.api.Hosts
import com.ig.legacy.properties.Environment

data class TokensStore(
    val cst: String,
    val environment: Environment,
    val hosts: Hosts
) {
    val dealingUrl: String
        get() {
            // Each listed environment maps to one host URL; any other value throws
            // IllegalStateException on every read of this property.
            return when (environment) {
                Environment.PROD -> hosts.localUrl
                Environment.DEMO -> hosts.apiUrl
                Environment.UAT -> hosts.demoApiUrl
                Environment.TEST -> hosts.demoCpmUrl
                Environment.MOCK -> hosts.cpmUrl
                else -> throw IllegalStateException("Unsupported environment: $environment")
            }
        }
}
