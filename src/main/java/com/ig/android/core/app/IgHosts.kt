/*
 * Resolves every REST, web, SSO and streaming endpoint from two JVM system properties, falling
 * back to each host's own address when the property is unset. The properties are read again on
 * every call and never cached, so a value set while the app runs applies from the next read. One
 * value replaces every host of its group at once: with the hosts setting at X, apiUrl, prodWebUrl
 * and prodSsoHost all return X.
 */
package com.ig.android.core.app

import com.ig.android.core.commons.api.Hosts
import com.ig.legacy.network.stream.LegacyLightstreamerHosts
import javax.inject.Inject

/**
 * The hosts the app talks to. A run may point every one of them at another server through the
 * settings [HOSTS_SETTING] (the REST hosts) and [STREAMING_HOSTS_SETTING] (the streaming hosts);
 * without them, each host keeps its own address.
 */
class IgHosts @Inject constructor() : Hosts, LegacyLightstreamerHosts {

    /**
     * System.getProperty gives null for an unset property, which is what lets each getter fall
     * back through the Elvis operator.
     */
    private val hosts: String? get() = System.getProperty(HOSTS_SETTING)
    private val streamingHosts: String? get() = System.getProperty(STREAMING_HOSTS_SETTING)

    override val demoApiUrl: String get() = hosts ?: super.demoApiUrl
    override val apiUrl: String get() = hosts ?: super.apiUrl
    override val localUrl: String get() = hosts ?: super.localUrl
    override val demoCpmUrl: String get() = hosts ?: super.demoCpmUrl
    override val cpmUrl: String get() = hosts ?: super.cpmUrl
    override val websiteUrl: String get() = hosts ?: super.websiteUrl
    override val prodPaymentsUrl: String get() = hosts ?: "https://payments.broker.example"
    override val uatWebUrl: String get() = hosts ?: "https://demo-web.broker.example"
    override val prodWebUrl: String get() = hosts ?: "https://web.broker.example"
    override val testWebUrl: String get() = hosts ?: "https://test-web.broker.example"
    override val uatPaymentsUrl: String get() = hosts ?: "https://demo-payments.broker.example"

    /**
     * The streaming getters follow the streaming setting only; the hosts setting does not touch
     * them.
     */
    override val legacyLightstreamerProd: String get() = streamingHosts ?: super.legacyLightstreamerProd
    override val legacyLightstreamerDemo: String get() = streamingHosts ?: super.legacyLightstreamerDemo
    override val legacyLightstreamerUat: String get() = streamingHosts ?: "https://uat-mps.broker.example"
    override val legacyLightstreamerTest: String get() = streamingHosts ?: "https://test-mps.broker.example"
    override val legacyLightstreamerMock: String get() = streamingHosts ?: super.legacyLightstreamerMock

    /**
     * Plain functions rather than interface members, resolved the same way from the streaming
     * setting.
     */
    fun getForexLightstreamerProd(): String = streamingHosts ?: "https://fx-mps.broker.example"
    fun getForexLightstreamerDemo(): String = streamingHosts ?: "https://demo-fx-mps.broker.example"
    fun getForexLightstreamerUat(): String = streamingHosts ?: "https://uat-fx-mps.broker.example"
    fun getForexLightstreamerTest(): String = streamingHosts ?: "https://test-fx-mps.broker.example"

    /** Where Newt, the in-app event tracker, posts its batches. */
    val newtUrl: String get() = (hosts ?: "https://newt.broker.example") + "/newt"

    /**
     * Goes through prodPaymentsUrl, so it follows the hosts setting too.
     */
    fun prodPaymentsHost(): String = prodPaymentsUrl

    fun prodSsoHost(): String = hosts ?: "https://sso.broker.example"
    fun uatSsoHost(): String = hosts ?: "https://uat-sso.broker.example"
    fun testSsoHost(): String = hosts ?: "https://test-sso.broker.example"
    fun mockSsoHost(): String = hosts ?: "https://mock-sso.broker.example"

    companion object {
        /**
         * These are the system property names; a run that sets them must use exactly these
         * strings.
         */
        const val HOSTS_SETTING = "app.hosts.url"
        const val STREAMING_HOSTS_SETTING = "app.hosts.streaming"
    }
}
