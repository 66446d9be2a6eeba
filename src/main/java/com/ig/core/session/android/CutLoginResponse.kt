/*
 * Holds the six LoginResponse fields that go into the snapshot store log.
 */
package com.ig.core.session.android

data class CutLoginResponse(
    val currentAccountId: String?,
    val siteType: String?,
    val controlledRisk: Boolean?,
    val igCompany: String?,
    val currencyIsoCode: String?,
    val webSiteId: String?,
)
