/*
 * Supplies the size field's extra text for the Japanese ticket flow. It pairs the first market
 * detail with the first account info, and gives the contract size formatted per lot when forex
 * tickets are enabled for that account; otherwise it gives an empty string.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.deal.fxticket.JapaneseTicketsEnabledProvider
import com.ig.android.core.dealing.trade.MarketDealerStreams
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject
import javax.inject.Provider

class JapaneseTicketsSizeAdditionalInfoProvider @Inject constructor(
    private val marketDealerStreams: MarketDealerStreams,
    private val accountInfoProvider: DealingAccountInfoProvider,
    private val currenciesPerLotFormatter: Provider<CurrenciesPerLotFormatter>,
    private val japaneseTicketsEnabledProvider: JapaneseTicketsEnabledProvider,
) : SizeAdditionalInfoProvider {

    override fun observeAdditionalInfo(): Observable<String> {
        // zip pairs emissions by index, and take(1) stops after the first pair. Later market or
        // account updates are therefore ignored, and the stream completes after one string.
        return Observables.zip(
            marketDealerStreams.marketDetail,
            accountInfoProvider.observeAccountInfo(),
            { market, accountInfo ->
                if (japaneseTicketsEnabledProvider.isForexTicketsEnabled(accountInfo.japaneseTicketsData)) {
                    // The formatter Provider is resolved only on this branch, not when the empty
                    // string is returned.
                    currenciesPerLotFormatter.get().formatPerLot(market.contractSize)
                } else {
                    ""
                }
            }).take(1)
    }
}
