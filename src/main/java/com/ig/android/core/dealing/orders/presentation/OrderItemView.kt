package com.ig.android.core.dealing.orders.presentation

import androidx.annotation.DrawableRes
import com.ig.android.core.dealing.markets.data.Direction

/**
 * Contract a single order row exposes to its presenter; all values arrive preformatted as strings,
 * so implementations only display them.
 */
interface OrderItemView {

    fun showTitle(title: String)

    fun showSubtitle(subtitle: String)

    fun showStatus(status: String)

    fun showOrderDetails(size: String, direction: Direction, limitLevel: String, expiry: String)

    fun showDate(date: String)

    fun showPrice(bid: String, offer: String)

    fun showReference(reference: String)

    fun showDealDetails(size: String, direction: Direction, level: String, expiryDate: String)

    fun showLoading()

    fun hideDetails()

    fun showSize(size: String)

    fun showLevel(level: String)

    fun showDirection(direction: Direction, text: String, expiryDate: String?)

    /**
     * Expects a drawable resource id, not a colour or raw value.
     */
    fun setIcon(@DrawableRes icon: Int)

    fun setSecondaryIcon(@DrawableRes icon: Int)

    fun showCurrency(currency: String)

    fun setEditable(canEdit: Boolean)

    fun setChecked(checked: Boolean)

    fun setActionsVisible(visible: Boolean)

    fun setHighlighted(highlighted: Boolean)
}
