/*
 * Holds one account's session tokens, identity, locale and dealing flags as a single immutable
 * value.
 */
package com.ig.android.core.dealing

import com.ig.android.core.base.AccountType

/**
 * As a data class, equality and copy cover all eighteen fields, and trackingId is the only
 * nullable one.
 */
data class DealingAccountInfo(
        val securityToken: String,
        val clientToken: String,
        val accountId: String,
        val siteType: String,
        val clientType: String,
        val webSiteId: String,
        val clientLocale: String,
        val dealingRestrictions: DealingRestrictions,
        val demoClient: Boolean,
        val keyInformationDocumentsEnabled: Boolean,
        val controlledRisk: Boolean,
        val productCode: String,
        val trackingId: String?,
        val currencyIsoCode: String,
        val alignNwtpDealSettings: Boolean,
        val igCompany: String,
        val japaneseTicketsData: JapaneseTicketsData,
        val accountType: AccountType
)
