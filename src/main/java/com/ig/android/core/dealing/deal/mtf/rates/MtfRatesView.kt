package com.ig.android.core.dealing.deal.mtf.rates

/**
 * Display contract: the presenter supplies finished strings, and setChangeColor colours the text
 * from the raw change value.
 */
interface MtfRatesView {
    fun setChangeColor(value: String)
    fun setPercentageChange(value: String)
    fun setHigh(value: String)
    fun setLow(value: String)
    fun setReferencePrice(value: String)
    fun setChange(value: String)
}
