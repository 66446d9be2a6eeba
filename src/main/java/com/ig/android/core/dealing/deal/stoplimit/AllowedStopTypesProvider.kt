/*
 * Filters a ticket's supported stop types down to those the market's dealing rules allow for this
 * deal type. The market detail is read once, its position or order stop-type list is picked, and
 * every later emission of the ticket's list is filtered against that fixed list.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.di.tickets.DealType
import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.trade.MarketDealerStreams
import io.reactivex.Observable
import javax.inject.Inject

class AllowedStopTypesProvider @Inject constructor(
    private val marketDealerStreams: MarketDealerStreams,
    private val dealType: DealType,
    private val supportedStopTypesPerTicket: Observable<List<SupportedStopType>>
) {

    /**
     * Only the first market detail is used, so later rule changes are ignored. If that stream
     * completes without emitting, the result fails with an error.
     */
    fun observeAllowedStopTypes(): Observable<List<SupportedStopType>> {
        return marketDealerStreams.marketDetail
            .firstOrError()
            .map { stopTypesFor(it.dealingRules) }
            .flatMapObservable { allowedStopTypes ->
                // Keep only the ticket's stop types that the market's dealing rules allow
                supportedStopTypesPerTicket.map { supportedStopTypes ->
                    supportedStopTypes.filter { allowedStopTypes.contains(it.toStopType()) }
                }
            }
    }

    private fun stopTypesFor(rules: DealingRules): List<StopType> =
        when (dealType) {
            DealType.POSITION -> rules.allowedStopTypes.position
            DealType.ORDER -> rules.allowedStopTypes.order
        }
}
