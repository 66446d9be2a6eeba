/*
 * Loads trade history lists and single trade details, caching each request so repeat subscriptions
 * with unchanged arguments reuse it. observeTrades turns a period into a date range, chooses the
 * repository call by account type, and maps each raw row into an Mtf or share dealing model with a
 * signed size. observeTradeDetails caches separately, keyed on trade date and order id. Each of
 * the two caches keeps only its last key, so going back to an earlier period or order builds a
 * fresh request.
 */
package com.ig.android.core.dealing.history.interactors

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.base.time.TimeProvider
import com.ig.android.core.base.withoutTrailingZeros
import com.ig.android.core.commons.request.CachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.history.di.HistoryScope
import com.ig.android.core.dealing.history.gateway.HistoryRepository
import com.ig.android.core.dealing.history.mapper.AmountToAmountModelListMapper
import com.ig.android.core.dealing.history.model.MtfTradeHistoryModel
import com.ig.android.core.dealing.history.model.ShareDealingTradeHistoryModel
import com.ig.android.core.dealing.history.model.TradeHistoryDetailsResponse
import com.ig.android.core.dealing.history.model.TradeHistoryModel
import com.ig.android.core.dealing.toDealDirectionFromString
import com.ig.android.core.dealing.toSign
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import io.reactivex.Single
import java.util.GregorianCalendar
import javax.inject.Inject
import kotlin.Pair

/**
 * Trade details use this plain cached request rather than the connection-aware one that wraps the
 * lists.
 */
typealias TradeHistoryRequest = CachedRequest<TradeHistoryDetailsResponse>

@HistoryScope
class TradeHistoryInteractor @Inject constructor(
    private val historyRepository: HistoryRepository,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val timeProvider: TimeProvider,
    private val accountInfoProvider: DealingAccountInfoProvider,
    private val amountToAmountModelListMapper: AmountToAmountModelListMapper
) {

    // Replaced whenever observeTrades is called with a different period than the cached one.
    private var activitiesRequest: ConnectionAwareCachedRequest<List<TradeHistoryModel>>? = null
    // Starts null, so the first observeTrades call always builds a request.
    private var activitiesPeriod: ActivitiesPeriod? = null
    // Only assigned by observeTradeDetails; the null orderId and tradeDate make its first call
    // create this before observe() reads it.
    private lateinit var tradeHistoryDetailsRequest: TradeHistoryRequest
    private var orderId: String? = null
    private var tradeDate: String? = null

    // Prepends the direction's sign string to a number text. With a null direction, for example an
    // Mtf row that has no direction field, the text is returned unchanged.
    private fun prefixDirection(direction: DealDirection?, value: String) =
        if (direction != null) direction.toSign() + value else value

    // The date range is computed when this is called, not when the Single runs, so a cached
    // request for an equal Last period keeps the window from when it was created. An unsupported
    // account type throws here, from observeTrades itself, rather than as an error on the stream.
    private fun fetchTrades(period: ActivitiesPeriod): Single<List<TradeHistoryModel>> =
        period.toDateRange()
            .let { (from, to) ->
                when (accountInfoProvider.accountType) {
                    AccountType.Mtf -> historyRepository.getMtfTradeHistoryList(from, to)
                        .map { mtfTradeHistoryResponse ->
                            mtfTradeHistoryResponse.txnHistory.map { history ->
                                val isKnockout = history.activity
                                    .equals("KNOCKOUT", ignoreCase = true)

                                // Knockouts are always treated as sells
                                val direction = if (isKnockout) {
                                    // A knockout row is forced to SELL whatever its own direction
                                    // field says, and showDirection is false for it.
                                    DealDirection.SELL
                                } else {
                                    // A missing direction stays null, which leaves the size
                                    // unsigned and the model's direction unset.
                                    history.direction?.toDealDirectionFromString()
                                }

                                // A null venue or strike level becomes an empty string in the
                                // model.
                                MtfTradeHistoryModel(
                                    direction = direction,
                                    tradeType = history.activity,
                                    instrumentName = history.market,
                                    orderId = history.orderId,
                                    price = history.price.withoutTrailingZeros(),
                                    size = history.quantity
                                        .let { prefixDirection(direction, it) },
                                    tradeDate = history.tradeDate,
                                    tradeTime = history.tradeTime,
                                    amounts = amountToAmountModelListMapper.mapAmounts(history.amounts),
                                    settlementStatus = history.settlementStatus,
                                    settlementDate = history.settlementDate,
                                    orderType = history.orderType,
                                    venue = history.venue.orEmpty(),
                                    currency = history.currency,
                                    conversionRate = history.conversionRate,
                                    strikeLevel = history.strikeLevel.orEmpty(),
                                    showDirection = isKnockout.not()
                                )
                            }
                        }
                    is AccountType.Stockbroking -> historyRepository
                        .getShareDealingTradeHistoryList(from, to)
                        .map { response ->
                            if (response.success) {
                                // Only a successful response yields rows; each row's direction
                                // string is parsed and used to sign the scaled size.
                                response.listPayload.txnHistory
                                    .map {
                                        val direction = it.direction.toDealDirectionFromString()
                                        ShareDealingTradeHistoryModel(
                                            direction = it.direction.toDealDirectionFromString(),
                                            tradeType = it.tradeType,
                                            instrumentName = it.instrumentDesc,
                                            orderId = it.orderID,
                                            price = it.price.withoutTrailingZeros(),
                                            size = it.scaledSize
                                                .let { size -> prefixDirection(direction, size) },
                                            tradeDate = it.tradeDate,
                                            tradeTime = it.tradeTime
                                        )
                                    }
                            } else {
                                // Thrown inside map, so subscribers receive it as an error of the
                                // Single; its message is null when the response carries no error.
                                throw RuntimeException(response.error?.message)
                            }
                        }

                    else -> throw IllegalStateException(
                        "Trade history is not supported for this account type"
                    )
                }
            }

    // Later calls with the same activitiesPeriod return the events of the cached request.
    fun observeTrades(activitiesPeriod: ActivitiesPeriod): Observable<Event<List<TradeHistoryModel>>> {
        // Period equality covers the data class fields, so FromTo periods with equal calendars
        // reuse the existing request.
        if (activitiesRequest == null || activitiesPeriod != this.activitiesPeriod) {
            activitiesRequest = ConnectionAwareCachedRequest(
                networkConnectionObserver,
                fetchTrades(activitiesPeriod)
            )
        }
        this.activitiesPeriod = activitiesPeriod
        // Non-null here because the branch above fills it whenever it was null.
        return activitiesRequest!!.observeEvents()
    }

    fun observeTradeDetails(
        tradeDate: String,
        orderId: String
    ): Observable<Event<TradeHistoryDetailsResponse>> {
        // Both the trade date and the order id must match the cached pair to reuse the request; a
        // change in either one fetches again.
        if (orderId != this.orderId || tradeDate != this.tradeDate) {
            tradeHistoryDetailsRequest = CachedRequest(
                historyRepository.getTradeHistoryDetails(tradeDate, orderId)
            )
        }
        // Stored after the check so that the next call compares against this pair.
        this.orderId = orderId
        this.tradeDate = tradeDate
        return tradeHistoryDetailsRequest.observe()
    }

    // For Last, the end is a copy of the provider's current calendar and the start is that instant
    // minus the duration. With now at 100,000,000 ms and a duration of 86,400,000 ms, the range
    // runs from 13,600,000 to 100,000,000. The new calendars use the GregorianCalendar defaults
    // for zone and locale.
    private fun ActivitiesPeriod.toDateRange() =
        when (this) {
            is ActivitiesPeriod.FromTo -> Pair(fromDate, toDate)
            is ActivitiesPeriod.Last ->
                timeProvider.newCalendar()
                    .let { to -> to to GregorianCalendar().apply { timeInMillis = to.timeInMillis } }
                    .let { (to, from) ->
                        Pair(
                            GregorianCalendar()
                                .apply { timeInMillis = to.timeInMillis - lastDuration.millis },
                            from
                        )
                    }
        }
}
