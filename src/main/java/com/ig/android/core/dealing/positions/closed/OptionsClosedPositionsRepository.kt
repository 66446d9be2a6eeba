/*
 * Fetches the current account's closed positions from one day back up to today, then maps each
 * trade to a TransactionHistoryModel. The request is built inside Single.defer, so the clock and
 * account id are read when a subscriber arrives, not when the method is called.
 */
package com.ig.android.core.dealing.positions.closed

import com.ig.android.core.base.time.TimeProvider
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.history.model.TransactionHistoryModel

import io.reactivex.Single

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class OptionsClosedPositionsRepository @Inject constructor(private val timeProvider: TimeProvider,
                                                           private val api: OptionsClosedPositionsApi,
                                                           private val mapper: OptionsClosingTradeResponseMapper,
                                                           private val accountInfoProvider: DealingAccountInfoProvider) {


    fun loadClosedPositions(): Single<List<TransactionHistoryModel>> {
        // Because of defer, each resubscription or retry recomputes the window from the current
        // time rather than reusing values from an earlier call.
        return Single.defer {
        // A new formatter is made on each subscription because SimpleDateFormat holds mutable
        // state; it formats in the default time zone.
        val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.UK)
        val now = timeProvider.currentTimeMillis()
        // This goes back exactly 24 hours, so a clock at day N, 10:00 gives fromDate of day N-1
        // and toDate of day N.
        val yesterdayMillis = now - TimeUnit.DAYS.toMillis(1)
        val accountId = accountInfoProvider.accountId
        val fromDate = formatter.format(Date(yesterdayMillis))
        val toDate = formatter.format(Date(now))

        api.fetchClosedPositions(accountId, fromDate, toDate)
            .map { response -> response.trades.map { mapper.map(it) } }
        }
    }
}
