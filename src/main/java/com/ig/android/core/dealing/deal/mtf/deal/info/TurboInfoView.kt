package com.ig.android.core.dealing.deal.mtf.deal.info

/**
 * Header methods take text already made ready for display, missing values included.
 */
interface TurboInfoView {
    fun setContentVisible(visible: Boolean)
    fun setErrorVisible(visible: Boolean)
    fun setLoading(loading: Boolean)
    fun showDescription(isin: String)
    fun showTradingInfo(header: String)
    fun showDealingInfo(header: String)
    fun showRange(header: String)
    fun showMinimum(header: String)
    fun close()
}
