/*
 * Gives one Lightstreamer host per environment; prod, demo and mock have defaults, while UAT and
 * test must be supplied by each implementation.
 */
package com.ig.legacy.network.stream

interface LegacyLightstreamerHosts {

  val legacyLightstreamerProd: String
    get() = "https://mps.broker.example"

  val legacyLightstreamerDemo: String
    get() = "https://demo-mps.broker.example"

  val legacyLightstreamerUat: String

  val legacyLightstreamerTest: String

  val legacyLightstreamerMock: String
    get() = "http://localhost:4500/web-mps"
}
