/*
 * Holds a client's session, account, site and locale details as one immutable value.
 */
package com.ig.android.core.chart.data

/**
 * Only clientToken, trackingId and assetClass may be null; the two flags default to false and
 * assetClass to null, but igCompany comes last with no default, so omitting any defaulted value
 * means passing igCompany by name.
 */
data class ClientInfo(val securityToken: String,
                      val clientToken: String?,
                      val accountId: String,
                      val siteType: String,
                      val clientType: String,
                      val webSiteId: String,
                      val locale: String,
                      val clientVersion: String,
                      val clientBuildVersion: String,
                      val productCode: String,
                      val trackingId: String?,
                      val jpColourSchemeSupported: Boolean = false,
                      val japanTickets: Boolean = false,
                      val assetClass: String? = null,
                      val igCompany: String)
