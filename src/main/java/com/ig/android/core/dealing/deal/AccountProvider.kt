/*
 * Builds an Account from the values that DealingAccountInfoProvider returns when it is called.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.account.Account

import javax.inject.Inject

class AccountProvider @Inject constructor(private val dealingAccountInfoProvider: DealingAccountInfoProvider) {
    /**
     * Every field comes straight from the provider except the subtype, which goes through the
     * AccountType mapping in this package.
     */
    fun buildAccount(): Account = Account(
            accountId = this.dealingAccountInfoProvider.accountId,
            accountSubtype = this.dealingAccountInfoProvider.accountType.toAccountSubtype(),
            isControlledRisk = this.dealingAccountInfoProvider.isControlledRisk,
            currencyIsoCode = this.dealingAccountInfoProvider.currencyIsoCode,
            currencyExchangeRateEpic = this.dealingAccountInfoProvider.currencyExchangeRateEpic,
            siteId = this.dealingAccountInfoProvider.siteId,
            swapBand = this.dealingAccountInfoProvider.swapBand
    )
}
