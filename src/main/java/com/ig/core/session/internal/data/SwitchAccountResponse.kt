/*
 * Reads the account state sent back after switching accounts: the current account id, currency,
 * locale, Lightstreamer endpoint, site type, permission flags and a list of features. Every
 * property is nullable, so callers must handle a value the reply left out or sent as null.
 */
package com.ig.core.session.internal.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.core.session.data.Feature

/**
 * Unknown JSON fields are ignored, so extra keys in the reply do not make parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SwitchAccountResponse(
    @JsonProperty("webSiteId")
    val webSiteId: String?,
    @JsonProperty("currencyIsoCode")
    val currencyIsoCode: String?,
    @JsonProperty("dealingEnabled")
    val dealingEnabled: Boolean?,
    @JsonProperty("controlledRisk")
    val controlledRisk: Boolean?,
    @JsonProperty("trailingStopsEnabled")
    val trailingStopsEnabled: Boolean?,
    @JsonProperty("alertsEnabled")
    val alertsEnabled: Boolean?,
    @JsonProperty("currentAccountId")
    val currentAccountId: String?,
    @JsonProperty("clientLocale")
    val clientLocale: String?,
    @JsonProperty("lightstreamerEndpoint")
    val lightstreamerEndpoint: String?,
    @JsonProperty("siteType")
    val siteType: String?,
    @JsonProperty("twoFactorAuthenticationClient")
    val twoFactorAuthenticationClient: Boolean?,
    @JsonProperty("hasActiveDemoAccounts")
    val hasActiveDemoAccounts: Boolean?,
    @JsonProperty("hasActiveLiveAccounts")
    val hasActiveLiveAccounts: Boolean?,
    @JsonProperty("features")
    val features: List<Feature>?,
)
