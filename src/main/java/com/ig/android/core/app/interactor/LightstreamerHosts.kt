package com.ig.android.core.app.interactor

/**
 * Provides the live and demo Lightstreamer hosts
 */
interface LightstreamerHosts {
    /**
     * Default bodies let implementers override either host on its own.
     */
    fun getLightstreamerHost(): String = "https://mus.trading.example"
    fun getDemoLightstreamerHost(): String = "https://demo-mus.trading.example"
}
