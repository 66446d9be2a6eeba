/*
 * Single-method contract for raising a rate-the-app request.
 */
package com.zenmeria.android.markets

interface MarketsRateAppEventsCommunicator {
    fun requestRateApp()
}
