package com.zenmeria.android.accounts.account.model

import com.ig.android.core.base.AccountType

/**
 * The logged-in account as the account tab, its menu and its settings see it; rebuilt on every
 * session change.
 */
data class AccountInfo(
    val clientName: String,
    val isVirtualClient: Boolean,
    val hasActiveRealAccount: Boolean,
    val currencyIso: String,
    val accountId: String,
    val isEconomicCalendarAvailable: Boolean,
    val isPaymentAvailable: Boolean,
    val isMailInboxEnabled: Boolean,
    val isCardWithdrawalsEnabled: Boolean,
    val isBankWithdrawalsEnabled: Boolean,
    val hasOtherAccounts: Boolean,
    val isCommunityEnabled: Boolean,
    val productCode: String,
    val accountType: AccountType,
    val clientLocale: String,
    val hasGamingCapabilities: Boolean
)
