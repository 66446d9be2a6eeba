/*
 * Chooses the base address and live/demo interceptor for each environment and credential type. The
 * choice draws on Hosts, and the interceptors come from LiveDemoSwitcherInterceptorFactory. TEST
 * and UAT keep a fixed address and pick the interceptor by credential type. MOCK uses cpmUrl with
 * no interceptor. PROD routes as described in createProdServerType.
 */
package com.ig.core.session.internal

import com.ig.android.core.commons.api.Environment
import com.ig.android.core.commons.api.Hosts
import com.ig.core.session.internal.interceptors.LiveDemoSwitcherInterceptorFactory

internal class ServerTypeFactory(
    private val interceptorFactory: LiveDemoSwitcherInterceptorFactory,
    private val endpointValidator: EndpointValidator,
    private val hosts: Hosts
) {
    fun create(environment: Environment, isLiveCredentials: Boolean): ServerType {
        return when (environment) {
            Environment.TEST -> createServerType(hosts.demoCpmUrl, isLiveCredentials)
            Environment.UAT -> createServerType(hosts.demoApiUrl, isLiveCredentials)
            Environment.MOCK -> createMockServerType()
            Environment.PROD -> createProdServerType(isLiveCredentials)
        }
    }

    private fun createProdServerType(isLiveCredentials: Boolean): ServerType {
        // With live credentials, PROD uses localUrl after validation and adds no interceptor.
        // Otherwise it uses localUrl with an interceptor that knows both localUrl and apiUrl.
        return if (isLiveCredentials) {
            createFromUrl(hosts.localUrl)
        } else {
            createLiveServerType()
        }
    }

    fun createFromUrl(url: String): ServerType {
        // Only this path runs the validator, so it can throw HostNotTrustedException; the other
        // branches use the host addresses unchecked.
        endpointValidator.validateUrl(url)
        return ServerType(url, null)
    }

    private fun createLiveServerType(): ServerType {
        val interceptor = interceptorFactory.liveDemoUrlInterceptor(
            demoUrl = hosts.localUrl,
            liveUrl = hosts.apiUrl
        )
        return ServerType(hosts.localUrl, interceptor)
    }

    private fun createServerType(liveApiAddress: String, isLiveCredentials: Boolean): ServerType {
        val interceptor = if (isLiveCredentials) {
            interceptorFactory.liveTargetInterceptor()
        } else {
            interceptorFactory.silentTargetInterceptor()
        }
        return ServerType(liveApiAddress, interceptor)
    }

    private fun createMockServerType(): ServerType {
        return ServerType(hosts.cpmUrl, null)
    }
}
