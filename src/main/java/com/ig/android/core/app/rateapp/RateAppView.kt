package com.ig.android.core.app.rateapp

/**
 * A screen that can show the rate-app prompt.
 */
interface RateAppView {
    fun showRateAppDialog()
}
