/*
 * Picks the submit button's string resource from the account type when the provider is built.
 */
package com.ig.android.core.dealing.deal.create

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R
import javax.inject.Inject

/**
 * Provides submit button text according to account type
 */
class SubmitButtonTextProvider @Inject constructor(
    accountInfoProvider: DealingAccountInfoProvider,
) {

    /**
     * Evaluated once at construction. Only Cfd gets place_deal, and every other type gets
     * place_trade.
     */
    val buttonTextRes: Int = when (accountInfoProvider.accountType) {
        AccountType.Cfd -> R.string.place_deal
        else -> R.string.place_trade
    }
}
