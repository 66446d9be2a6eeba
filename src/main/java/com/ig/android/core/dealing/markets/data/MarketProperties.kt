/*
 * Stateless injectable helper answering display and dealing checks from account type, market type
 * and market status; no state is shared, so calls need no order.
 */
package com.ig.android.core.dealing.markets.data

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.R
import com.ig.android.core.dealing.data.MarketType
import com.ig.android.core.instruments.data.MarketStatus
import javax.inject.Inject

class MarketProperties @Inject constructor() {

    fun getNewDealLabelResId(accountType: AccountType) = if (accountType == AccountType.Cfd)
        R.string.new_deal else R.string.new_trade

    /**
     * Stockbroking accounts are never dealable, whatever the market type is.
     */
    fun isDealableMarket(accountType: AccountType, marketType: MarketType) =
        accountType !is AccountType.Stockbroking && isRegularMarket(marketType)

    fun isRegularMarket(marketType: MarketType) = marketType == MarketType.REGULAR

    fun isRegularMarketEnabled(marketType: MarketType, enabled: Boolean) =
        marketType == MarketType.REGULAR && enabled

    /**
     * Besides statuses passing isOpenOrEdit, AUCTION also counts as open for dealing.
     */
    fun isOpenForDealing(marketStatus: MarketStatus): Boolean =
        marketStatus.isOpenOrEdit() || marketStatus == MarketStatus.AUCTION

    fun isTradeable(marketStatus: MarketStatus) = marketStatus == MarketStatus.TRADEABLE
}
