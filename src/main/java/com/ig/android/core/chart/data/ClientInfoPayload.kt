/*
 * Describes client details mapped to JSON by Jackson, with each property bound to the key named in
 * its JsonProperty annotation.
 */
package com.ig.android.core.chart.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only cstToken has a default of null; trackingId and assetClass are nullable but must still be
 * passed, even when null.
 */
internal data class ClientInfoPayload(
        @JsonProperty("accountId") val accountId : String,
        @JsonProperty("webSiteId") val webSiteId : String,
        @JsonProperty("siteType") val siteType : String,
        @JsonProperty("locale") val locale : String,
        @JsonProperty("cstToken") val cstToken : String? = null,
        @JsonProperty("productCode") val productCode : String,
        @JsonProperty("trackingId") val trackingId : String?,
        @JsonProperty("assetClass") val assetClass : String?,
        @JsonProperty("igCompany") val igCompany : String)
