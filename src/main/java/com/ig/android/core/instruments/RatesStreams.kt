package com.ig.android.core.instruments

import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Prices
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable

/**
 * The prices of each rates update.
 */
fun Flowable<out Rates>.toPriceStream(): Flowable<Prices> = map { it.prices }

/**
 * The market status of each rates update, repeated statuses dropped.
 */
fun Flowable<out Rates>.toMarketStatusStream(): Flowable<MarketStatus> = map { it.marketStatus }.distinctUntilChanged()
