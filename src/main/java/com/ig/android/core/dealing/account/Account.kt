/*
 * Holds a dealing account's identity, subtype, currency and site data, and implements the
 * instruments Account interface.
 */
package com.ig.android.core.dealing.account

data class Account(
    override val accountId: String,
    val accountSubtype: AccountSubtype,
    val isControlledRisk: Boolean,
    val currencyIsoCode: String,
    val currencyExchangeRateEpic: String?,
    val siteId: String,
    val swapBand: Int
) : com.ig.android.core.instruments.Account
{
    override fun isActive() = isControlledRisk
}
