package com.zenmeria.android.markets.network.models

import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable

/**
 * One market of the pre-login live prices list; its rates carry update times already shifted to
 * the market's timezone.
 */
data class LivePriceItemModel(
        val epic: String,
        val instrumentName: String,
        val timezoneOffset: Int,
        val rates: Flowable<Rates.Regular>
)
