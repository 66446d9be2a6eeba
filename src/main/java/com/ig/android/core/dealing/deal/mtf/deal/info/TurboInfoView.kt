/*
 * Contract the presenter drives: three visibility toggles, five show calls taking already
 * formatted strings, and close.
 */
package com.ig.android.core.dealing.deal.mtf.deal.info

interface TurboInfoView {
    fun setContentVisible(visible: Boolean)
    fun setErrorVisible(visible: Boolean)
    fun setLoading(loading: Boolean)
    fun showIsin(isin: String)
    fun showMinimumSize(minimumSize: String)
    fun showMultiplier(multiplier: String)
    fun showUnderlyingName(underlyingName: String)
    fun showCurrency(currency: String)
    fun close()
}
