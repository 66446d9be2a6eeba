/*
 * Represents an alert's market status, converted either from the instruments layer's MarketStatus
 * or from an API name string. It then maps each status to an Icon pair for display. The result of
 * getIcon also depends on the caller's editable flag, so the same status can draw differently.
 */
package com.ig.android.core.dealing.alerts.model

import androidx.annotation.DrawableRes
import com.ig.android.core.dealing.R
import com.ig.android.core.instruments.data.MarketStatus

enum class AlertMarketStatus(
    val apiName: String,
    val code: Int
) {
    UNAVAILABLE("MARKET_UNAVAILABLE", -1),
    CLOSED("MARKET_CLOSED", 0),
    CALL("MARKET_OFFLINE", 1),
    OPEN("MARKET_TRADEABLE", 2),
    EDIT("MARKET_EDIT", 3),
    NO_EDIT("", 6),
    AUCTION("MARKET_AUCTION", 7),
    AUCTION_NO_EDIT("MARKET_AUCTION_NO_EDIT", 8),
    SUSPEND("MARKET_SUSPEND", 9);

    /**
     * Only EDIT and AUCTION depend on editable: when it is false they fall back to the closed
     * icon, so AUCTION with editable=false gives Icon.CLOSED.
     */
    fun getIcon(editable: Boolean): Icon = when (this) {
        UNAVAILABLE, CLOSED, AUCTION_NO_EDIT, SUSPEND, NO_EDIT -> Icon.CLOSED
        CALL -> Icon.CALL
        EDIT, AUCTION -> if (editable) Icon.EDIT else Icon.CLOSED
        OPEN -> Icon.OPEN
    }

    companion object {

        /**
         * This covers every MarketStatus, and TRADEABLE_NO_EDIT folds into CLOSED, so this mapping
         * never yields NO_EDIT.
         */
        fun fromMarketStatus(marketStatus: MarketStatus): AlertMarketStatus = when (marketStatus) {
            MarketStatus.UNAVAILABLE -> UNAVAILABLE
            MarketStatus.CLOSED, MarketStatus.TRADEABLE_NO_EDIT -> CLOSED
            MarketStatus.CALL -> CALL
            MarketStatus.TRADEABLE -> OPEN
            MarketStatus.EDIT -> EDIT
            MarketStatus.AUCTION -> AUCTION
            MarketStatus.AUCTION_NO_EDIT -> AUCTION_NO_EDIT
            MarketStatus.SUSPENDED -> SUSPEND
        }

        // Matches the API name with or without its "MARKET_" prefix
        fun fromApiName(apiName: String?): AlertMarketStatus? = values()
            .firstOrNull { it.apiName == apiName || it.apiName.removePrefix("MARKET_") == apiName }
    }

    /**
     * Each icon carries two drawable resources: one for list rows and one for other uses.
     */
    enum class Icon(
        @DrawableRes val listResId: Int,
        @DrawableRes val resId: Int
    ) {
        OPEN(R.drawable.ic_list_market_status_open, R.drawable.ic_market_status_open),
        CLOSED(R.drawable.ic_list_market_status_closed, R.drawable.ic_market_status_closed),
        EDIT(R.drawable.ic_list_market_status_closed_with_edit, R.drawable.ic_market_status_closed_with_edit),
        CALL(R.drawable.ic_list_market_status_on_call, R.drawable.ic_market_status_on_call)
    }
}
