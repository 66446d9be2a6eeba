package com.zenmeria.android.markets.liveprices

import android.app.Activity

/**
 * One row of the live prices list.
 */
interface LivePricesItemView {
    fun setName(name: String)
    fun setPrices(bid: String, offer: String)
    fun setNetChange(netChange: String)
    fun setUpdateTime(updateTime: String)
    fun runWithActivity(action: (Activity) -> Unit)
}
