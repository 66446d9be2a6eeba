/*
 * Checks that a URL's host is ig.com, one of its subdomains or the loopback address, and that it
 * uses https unless it is the loopback host. Every problem, including a malformed URL, is thrown
 * as HostNotTrustedException.
 */
package com.ig.core.session.internal

import com.ig.core.session.HostNotTrustedException

import java.net.URI

class EndpointValidator {
    fun validateUrl(url: String) {
        try {
            val uri = URI(url)
            if (!isHostTrusted(uri.host)) {
                throw HostNotTrustedException("$url is not available in host whitelist. If you are sure it's trusted, update whitelist in Session SDK")
            }
            // The loopback host is this machine, which answers plain http.
            if ("https" != uri.scheme && uri.host != LOOPBACK) {
                throw HostNotTrustedException("$url should be https")
            }
        } catch (e: Exception) {
            // This also catches the exceptions thrown above, so those reach callers wrapped in a
            // second HostNotTrustedException.
            throw HostNotTrustedException(e)
        }
    }

    private fun isHostTrusted(host: String): Boolean {
        // Example: "api.ig.com" passes because it ends with ".ig.com". "badig.com" fails because
        // the suffix check needs the dot.
        return allowedHosts.any { host == it || host.endsWith(".$it") }
    }

    companion object {
        private const val LOOPBACK = "127.0.0.1"
        private val allowedHosts = setOf("ig.com", LOOPBACK)
    }
}
