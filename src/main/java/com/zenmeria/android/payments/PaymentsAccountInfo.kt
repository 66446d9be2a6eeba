/*
 * Holds one snapshot of a client's payment-related state: tokens, identifiers, linked accounts,
 * registration and trial flags, per-method availability and account type.
 */
package com.zenmeria.android.payments

import com.ig.android.core.base.AccountType

/**
 * The trial and dealing flags default to false when a caller omits them.
 */
data class PaymentsAccountInfo(
        val securityToken: String,
        val clientToken: String,
        val currencyIsoCode: String,
        val clientId: String,
        val clientType: String,
        val igCompany: String,
        val accountId: String,
        val siteId: String,
        val accounts: List<Account>,
        val pendingRegistration: Boolean,
        val documentInfoIsPending: Boolean,
        val isInTrialTrading: Boolean = false,
        val isTrialTradingExpired: Boolean = false,
        val clientLocale: String,
        val paymentsAvailability: PaymentsAvailability,
        val dealingEnabled: Boolean = false,
        val accountType: AccountType
)
