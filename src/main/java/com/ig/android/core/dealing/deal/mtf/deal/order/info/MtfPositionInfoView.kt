package com.ig.android.core.dealing.deal.mtf.deal.order.info

/**
 * The display contract that the presenter writes preformatted position and working-order strings
 * to.
 */
interface MtfPositionInfoView {
    fun setCurrentPositions(value: String)
    fun setWorkingOrder(value: String)
}
