/*
 * Wraps HistoryApi for the history screens. Each call forwards its arguments, turning calendars
 * into dd-MM-yyyy strings and durations into their millis value. Activity and transaction
 * responses are mapped to models through the injected mappers, while trade history list and detail
 * responses are returned as they arrive. Nothing is cached: each call returns a new Single that
 * makes the request when subscribed.
 */
package com.ig.android.core.dealing.history.gateway

import com.ig.android.core.dealing.history.mapper.ActivitiesHistoryToModelMapper
import com.ig.android.core.dealing.history.mapper.TransactionsHistoryToModelMapper
import com.ig.android.core.dealing.history.model.ActivitiesHistoryModel
import com.ig.android.core.dealing.history.model.MtfTradeHistoryListResponse
import com.ig.android.core.dealing.history.model.ShareDealingTradeHistoryListResponse
import com.ig.android.core.dealing.history.model.TradeHistoryDetailsResponse
import com.ig.android.core.dealing.history.model.TransactionsHistoryModel
import com.ig.android.core.dealing.history.presentation.HistoryLastDuration
import com.ig.android.core.dealing.history.presentation.TransactionsType
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import javax.inject.Inject

/**
 * A single formatter shared across the whole file. SimpleDateFormat keeps internal state, so
 * concurrent calls to formatTime share that state. The UK locale keeps the digits fixed whatever
 * the device locale, so the server can read the dates.
 */
private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.UK)

class HistoryRepository @Inject constructor(
        private val api: HistoryApi,
        private val activitiesHistoryToModelMapper : ActivitiesHistoryToModelMapper,
        private val transactionsHistoryToModelMapper : TransactionsHistoryToModelMapper

) {
    // The mapper runs inside map on the thread that delivers the response, and any exception it
    // throws reaches the subscriber as an error.
    fun getActivitiesHistory(lastDuration: HistoryLastDuration): Single<ActivitiesHistoryModel> {
        return api.getActivitiesHistory(lastDuration.millis).map { activitiesHistoryToModelMapper.mapActivities(it) }
    }

    // transactionsType.name is sent as a path segment, so changing that name changes the requested
    // URL.
    fun getTransactionsHistory(transactionsType: TransactionsType, lastDuration: HistoryLastDuration): Single<TransactionsHistoryModel> {
        return api.getTransactionsHistory(transactionsType.name, lastDuration.millis).map{ transactionsHistoryToModelMapper.mapTransactions(it)}
    }

    // Only the calendar's day is sent, because formatTime drops the time of day. The Date is
    // formatted in the formatter's default time zone, not in the calendar's own.
    fun getTransactionsHistoryBetween(transactionsType: TransactionsType,
                                      fromDate: GregorianCalendar, toDate: GregorianCalendar
    ): Single<TransactionsHistoryModel> {
        return api.getTransactionsHistoryBetween(
                transactionsType.name, formatTime(fromDate.time), formatTime(toDate.time)
        ).map { transactionsHistoryToModelMapper.mapTransactions(it) }
    }

    // tradeDate is forwarded unchanged, so the caller must supply it in the form the server
    // expects.
    fun getTradeHistoryDetails(tradeDate : String, orderId : String ): Single<TradeHistoryDetailsResponse> {
        return api.getTradeHistoryDetails(tradeDate, orderId)
    }

    fun getActivitiesHistoryBetween(fromDate: GregorianCalendar, toDate: GregorianCalendar
    ): Single<ActivitiesHistoryModel> {
        return api.getActivitiesHistoryBetween(
                formatTime(fromDate.time),
                formatTime(toDate.time)
        ).map { activitiesHistoryToModelMapper.mapActivities(it) }
    }

    fun getMtfTradeHistoryList(fromDate: GregorianCalendar, toDate: GregorianCalendar ): Single<MtfTradeHistoryListResponse> {
        val startDate = formatTime(fromDate.time)
        val endDate = formatTime(toDate.time)

        // Requests page 1 with 100 records per page, so only the first 100 trades in the range are
        // asked for.
        return api.getMtfTradeHistoryList(startDate, endDate , 100 , 1)
    }

    fun getShareDealingTradeHistoryList(fromDate: GregorianCalendar, toDate: GregorianCalendar ): Single<ShareDealingTradeHistoryListResponse> {
        val startDate = formatTime(fromDate.time)
        val endDate = formatTime(toDate.time)

        // Uses the same fixed paging as getMtfTradeHistoryList: page 1 of 100 records.
        return api.getShareDealingTradeHistoryList(startDate, endDate, 100, 1)

    }

    // The output is always a two-digit day, a two-digit month and a four-digit year, joined by
    // hyphens.
    private fun formatTime(date: Date): String = dateFormat.format(date)
}
