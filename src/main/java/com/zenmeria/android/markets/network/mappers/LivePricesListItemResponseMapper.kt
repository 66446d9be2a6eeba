/*
 * Builds a LivePriceItemModel for one live-prices market by pairing its epic, name and hour offset
 * with a stream of regular rates from InstrumentsRepository. The market is first wrapped as a
 * RatesSnapshot whose update time is formatted with that offset. Each rates emission then has its
 * statistics update time shifted by the same offset through LivePricesTimeConverter.
 */
package com.zenmeria.android.markets.network.mappers

import com.ig.android.core.instruments.InstrumentsRepository
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.data.RatesSnapshot
import com.ig.android.core.instruments.data.UpdateTime
import com.zenmeria.android.markets.liveprices.LivePricesMarket
import com.zenmeria.android.markets.network.models.LivePriceItemModel
import io.reactivex.Flowable
import javax.inject.Inject

class LivePricesListItemResponseMapper @Inject constructor(private val instrumentsRepository: InstrumentsRepository,
                                                                    private val timeConverter: LivePricesTimeConverter) {
    fun toLivePriceItem(market: LivePricesMarket): LivePriceItemModel {
        // A null instrumentName throws NullPointerException here, before any rates are requested.
        return LivePriceItemModel(market.epic,
                market.instrumentName!!,
                market.timezoneOffset,
                instrumentsRepository.regularRatesByEpic(
                        market.epic,
                        market.toSnapshot(),
                        market.scaled).withConvertedStatistics(market.timezoneOffset))
    }

    private fun Flowable<Rates.Regular>.withConvertedStatistics(timezoneOffset: Int): Flowable<Rates.Regular> {
        // Only updateTime changes. An unparseable time string passes through unchanged, because
        // offsetTimeString returns its input on ParseException.
        return map { it.copy(statistics = it.statistics.copy(updateTime = timeConverter.offsetTimeString(it.statistics.updateTime, timezoneOffset))) }
    }

    private fun LivePricesMarket.buildUpdateTime(): UpdateTime.DisplayValue? {
        // A null updateTime leaves the snapshot without one. Otherwise the value is converted to
        // Long, the offset in hours is added, and the result is formatted as HH:mm:ss London time.
        return updateTime?.let { UpdateTime.DisplayValue(timeConverter.formatTimeWithOffset(it.toLong(), timezoneOffset)) }
    }

    private fun LivePricesMarket.toSnapshot(): RatesSnapshot =
            object : RatesSnapshot {
                override val netChange: String? = this@toSnapshot.netChange
                override val offer: String? = displayOffer
                override val updateTime: UpdateTime.DisplayValue? = buildUpdateTime()
                override val bid: String? = displayBid
                override val high: String? = displayBid
                override val lastTradedTime: String? = displayOffer
            }
}
