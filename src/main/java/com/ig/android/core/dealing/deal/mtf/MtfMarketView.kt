/*
 * Receives the rates loading and error state as two independent on/off flags.
 */
package com.ig.android.core.dealing.deal.mtf

interface MtfMarketView {
    fun showProgress(show: Boolean)
    fun showError(show: Boolean)
}
