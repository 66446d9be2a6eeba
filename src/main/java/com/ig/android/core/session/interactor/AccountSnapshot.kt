/*
 * Immutable snapshot of one account's identifiers and settings. As a data class, it derives
 * equality, hashing and copy from all thirteen fields, two of which are nullable.
 */
package com.ig.android.core.session.interactor

import com.ig.android.core.base.AccountType

data class AccountSnapshot(
    val accountId: String,
    val demoClient: Boolean,
    val accountType: AccountType,
    val trackingId: String,
    val controlledRisk: Boolean,
    val igCompany: String,
    val currencyIsoCode: String,
    val currentAccountCurrencyFid: String?,
    val webSiteId: String,
    val assetClass: String?,
    val swapBand: Int,
    val bottomNavigationEnabled: Boolean,
    val clientId: String
)
