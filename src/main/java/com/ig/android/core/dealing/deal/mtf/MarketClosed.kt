package com.ig.android.core.dealing.deal.mtf

import android.view.View
import com.ig.android.core.dealing.markets.data.isOpenOrEdit
import com.ig.android.core.instruments.data.MarketStatus

/**
 * An MTF market counts as closed whenever it can be neither traded nor edited.
 */
fun MarketStatus.isMarketClosed(): Boolean = !isOpenOrEdit()

/**
 * Dims a row part while its market is closed and restores it once the market opens.
 */
fun View.applyMarketClosed(marketClosed: Boolean) {
    alpha = if (marketClosed) 0.4f else 1f
}
