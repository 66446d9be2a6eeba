/*
 * The contract for one order row, which a caller fills with text that is already formatted.
 * Direction is passed alongside size and the contingent levels. Icons are drawable resource ids.
 * The contingent stop and limit rows have matching show and hide calls, so a reused row can clear
 * one that no longer applies. The boolean setters switch optional sections and the highlight on or
 * off.
 */
package com.ig.android.core.dealing.orders.presentation

import androidx.annotation.DrawableRes
import com.ig.android.core.dealing.markets.data.Direction

interface OrderItemView {

    fun showReservedCash(reservedCash: String)

    fun showMarketDelayTime(delayTime: String)

    fun showCurrentLevel(currentLevel: String)

    fun showContingentLimit(size: String, direction: Direction, limitLevel: String, type: String)

    fun showStop(stop: String)

    fun showMarketName(marketName: String, displayPeriod: String)

    fun showCancellation(cancellation: String)

    fun showContingentStop(size: String, direction: Direction, stopLevel: String, type: String)

    fun hideContingentStop()

    fun hideContingentLimit()

    fun showOpenLevel(openLevel: String)

    fun showLimit(limit: String)

    /**
     * The suffix is nullable, so an implementation has to handle rows that have no suffix.
     */
    fun showSize(direction: Direction, size: String, suffix: String?)

    fun setDirectionIcon(@DrawableRes icon: Int)

    fun setMarketStatusIcon(@DrawableRes icon: Int)

    fun showOrderType(orderType: String)

    fun setStopAndLimitVisible(visible: Boolean)

    fun setMarketDelayTimeVisible(visible: Boolean)

    fun setCurrentLevelVisible(visible: Boolean)

    fun setHighlighted(highlighted: Boolean)
}
