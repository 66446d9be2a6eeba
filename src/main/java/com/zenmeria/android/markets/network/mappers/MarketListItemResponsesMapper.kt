/*
 * Turns watchlist items, market list items and reference instruments into MarketListItemModel
 * values, each carrying a rates stream from InstrumentsRepository. The top-level toInstrument and
 * toRatesSnapshot adapters supply the repository's inputs. For the two response types, a when
 * picks the rates call and checks its branches in order, so the knockout flag wins over the other
 * cases. A positive delay time leaves out the snapshot, so the rates come from the instrument
 * alone.
 */
package com.zenmeria.android.markets.network.mappers

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.isOptionInstrumentType
import com.ig.android.core.instruments.InstrumentsRepository
import com.zenmeria.android.markets.MarketsAccountInfoProvider
import com.zenmeria.android.markets.network.gateway.ReferenceInstrument
import com.zenmeria.android.markets.network.models.MarketListItemModel
import com.zenmeria.android.markets.network.responses.MarketListItemResponse
import com.zenmeria.android.markets.network.responses.WatchlistMarketListItemResponse
import javax.inject.Inject

class MarketListItemResponsesMapper @Inject constructor(private val instrumentsRepository: InstrumentsRepository,
                                                        private val marketsAccountInfoProvider: MarketsAccountInfoProvider) {

    /**
     * Name and epic come from response.instrument, while the flags come from
     * marketData.instrument. For watchlist items, needsPermission is always false and the exchange
     * name is empty.
     */
    fun fromWatchlistResponse(response: WatchlistMarketListItemResponse) = with(response) {
        with(marketData) {
            MarketListItemModel(response.instrument.epic,
                    response.instrument.instrumentName,
                    instrument.instrumentType,
                    instrument.mtfAvailable,
                    instrument.dmaTradeable,
                    instrument.editable,
                    false,
                    instrument.knockout,
                    "",
                    instrument.displayPeriod,
                    snapshot.delayTime,
                    when {
                        // Branch order decides the result. A knockout item on an MTF account still
                        // gets knockout rates, and an MTF account gets MTF rates with the snapshot
                        // even when delayTime is, say, 15.
                        isTradeable(response) -> instrumentsRepository.knockoutRates(toInstrument(response),
                                toRatesSnapshot(response))
                        marketsAccountInfoProvider.accountType == AccountType.Mtf ->
                            instrumentsRepository.mtfRates(toInstrument(response), toRatesSnapshot(response))
                        snapshot.delayTime > 0 -> instrumentsRepository.regularRates(toInstrument(response))
                        else -> instrumentsRepository.regularRates(toInstrument(response), toRatesSnapshot(response))
                    },
                    instrument.instrumentType.isOptionInstrumentType())
        }
    }

    /**
     * There is no account type check here, so list items on an MTF account get knockout or regular
     * rates. A null exchangeName becomes an empty string.
     */
    fun fromResponse(response: MarketListItemResponse) = with(response) {
        MarketListItemModel(epic,
                instrumentName,
                instrumentType,
                mtfAvailable,
                dmaTradable,
                editable,
                needsPermission,
                knockout,
                exchangeName ?: "",
                displayPeriod,
                delayTime,
                when {
                    knockout -> instrumentsRepository.knockoutRates(toInstrument(this), toRatesSnapshot(this))
                    delayTime > 0 -> instrumentsRepository.regularRates(toInstrument(this))
                    else -> instrumentsRepository.regularRates(toInstrument(this), toRatesSnapshot(this))
                },
                instrumentType.isOptionInstrumentType())
    }

    /**
     * Reference instruments always get MTF rates with their snapshot, whatever the account type.
     * They carry an empty type, all flags false, a dash as display period and zero delay.
     */
    fun fromReferenceInstrument(referenceInstrument: ReferenceInstrument) =
            MarketListItemModel(referenceInstrument.referenceEpic,
                    referenceInstrument.name,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    "",
                    "—",
                    0L,
                    instrumentsRepository.mtfRates(toInstrument(referenceInstrument), toRatesSnapshot(referenceInstrument)),
                    false)

    /**
     * Reads the knockout flag from the market data instrument.
     */
    private fun isTradeable(response: WatchlistMarketListItemResponse) = response.marketData.instrument.knockout
}
