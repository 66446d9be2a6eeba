/*
 * Row contract that the presenter writes formatted text to and borrows an Activity from for
 * navigation.
 */
package com.zenmeria.android.markets.mtf

import android.app.Activity

interface MtfItemView {
    fun setInstrumentName(instrumentName: String)

    fun setNetChange(netChange: String)
    fun setPercentageChange(percentageChange: String)
    fun setReferencePrice(price: String)
    fun runWithActivity(runner: (Activity) -> Unit)
}
