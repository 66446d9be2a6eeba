/*
 * Declares what the knockout details panel presenter needs from its screen. That covers setters
 * for the name, tint, and the bull and bear icons, labels and buttons, two event streams, and
 * calls that open deal screens or a deal ticket.
 */
package com.ig.android.core.dealing.deal.marketdetails

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.markets.data.KnockoutType
import io.reactivex.Observable

internal interface KnockoutMarketDetailsPanelView {
    fun setKnockoutType(type: KnockoutType)

    /**
     * Takes a theme attribute id, not a color value.
     */
    fun setDirectionTintAttr(@AttrRes tintAttrRes: Int)

    fun setBullIcon(@DrawableRes iconRes: Int)

    fun setBullLabel(@StringRes viewAllRes: Int)

    fun setBullLabelVisible(visible: Boolean)

    fun setBullButtonEnabled(enabled: Boolean)

    fun setBearIcon(@DrawableRes iconRes: Int)

    fun setBearLabel(@StringRes viewAllRes: Int)

    fun setBearLabelVisible(visible: Boolean)

    fun setBearButtonEnabled(enabled: Boolean)

    fun setMarketName(marketName: String)

    /**
     * Each emission is a type the user picks; the presenter opens a ticket only for a type
     * differing from the market's.
     */
    fun knockoutTypeChanges(): Observable<KnockoutType>

    /**
     * Each click opens the floating or the new deal screen, as configuration decides.
     */
    fun dealButtonClicks(): Observable<Unit>

    fun openNewDealScreen()

    fun openFloatingDealScreen()

    fun showDealTicket(dealTicketData: DealTicketData)
}
