/*
 * Holds the JSON body returned after login. Jackson maps it onto one immutable data class that
 * nests account, feature, form, pending-document and trial-trading objects. Each property carries
 * its JSON key twice: on the constructor parameter for reading and on the getter for writing, so a
 * parsed value serializes back under the same name. PendingDocumentInfo and PreloginForm reach
 * this class through pendingDocumentInfo and the formDetails list.
 */
package com.ig.core.session.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys in the response that have no matching property are skipped, so extra keys do not fail the
 * parse. Only demoClient, hasActiveLiveAccounts and hasActiveDemoAccounts are non-nullable; every
 * other property may be null, and callers must check it before use. The key for isDealingEnabled
 * is fixed by annotation as "dealingEnabled", so the JSON name does not follow the Kotlin property
 * name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LoginResponse(
    @JsonProperty("currentAccountId") @get:JsonProperty("currentAccountId") val currentAccountId: String?,
    @JsonProperty("clientId") @get:JsonProperty("clientId") val clientId: String?,
    @JsonProperty("trackingId") @get:JsonProperty("trackingId") val trackingId: String?,
    @JsonProperty("authenticationStatus") @get:JsonProperty("authenticationStatus") val authenticationStatus: AuthStatus?,
    @JsonProperty("demoClient") @get:JsonProperty("demoClient") val demoClient: Boolean,
    @JsonProperty("dealingEnabled") @get:JsonProperty("dealingEnabled") val isDealingEnabled: Boolean?,
    @JsonProperty("siteType") @get:JsonProperty("siteType") val siteType: String?,
    @JsonProperty("webSiteId") @get:JsonProperty("webSiteId") val webSiteId: String?,
    @JsonProperty("clientLocale") @get:JsonProperty("clientLocale") val clientLocale: String?,
    @JsonProperty("clientType") @get:JsonProperty("clientType") val clientType: String?,
    @JsonProperty("lightstreamerEndpoint") @get:JsonProperty("lightstreamerEndpoint") val lightstreamerEndpoint: String?,
    @JsonProperty("accounts") @get:JsonProperty("accounts") val accounts: List<Account>?,
    @JsonProperty("currencyIsoCode") @get:JsonProperty("currencyIsoCode") val currencyIsoCode: String?,
    @JsonProperty("controlledRisk") @get:JsonProperty("controlledRisk") val controlledRisk: Boolean?,
    @JsonProperty("pendingRegistration") @get:JsonProperty("pendingRegistration") val pendingRegistration: Boolean?,
    @JsonProperty("timezoneOffset") @get:JsonProperty("timezoneOffset") val timezoneOffset: Int?,
    @JsonProperty("formDetails") @get:JsonProperty("formDetails") val formDetails: List<PreloginForm>?,
    @JsonProperty("igCompany") @get:JsonProperty("igCompany") val igCompany: String?,
    @JsonProperty("hasActiveLiveAccounts") @get:JsonProperty("hasActiveLiveAccounts") val hasActiveLiveAccounts: Boolean,
    @JsonProperty("hasActiveDemoAccounts") @get:JsonProperty("hasActiveDemoAccounts") val hasActiveDemoAccounts: Boolean,
    @JsonProperty("features") @get:JsonProperty("features") val features: List<Feature>?,
    @JsonProperty("pendingDocumentInfo") @get:JsonProperty("pendingDocumentInfo") val pendingDocumentInfo: PendingDocumentInfo?,
    @JsonProperty("trialTrading") @get:JsonProperty("trialTrading") val trialTrading: TrialTrading?,
    @JsonProperty("encryptedLiveClientId") @get:JsonProperty("encryptedLiveClientId") val encryptedLiveClientId: String?,
    @JsonProperty("currentAccountCurrencyFid") @get:JsonProperty("currentAccountCurrencyFid") val currentAccountCurrencyFid: String?,
    @JsonProperty("swapBand") @get:JsonProperty("swapBand") val swapBand: Int?
)
