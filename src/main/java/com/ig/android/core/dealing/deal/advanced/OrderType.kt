/*
 * Order types offered in the deal ticket, each carrying a display-name string resource and a
 * mapping to a position order type.
 */
package com.ig.android.core.dealing.deal.advanced

import androidx.annotation.StringRes
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.markets.data.PositionOrderType

enum class OrderType(@StringRes val nameResId: Int) {
    PREVIOUSLY_QUOTED(R.string.deal_ticket_current_price),
    LIMIT_POINTS_THROUGH_CURRENT_PRICE(R.string.deal_ticket_points_through_current_price),
    MARKET(R.string.deal_ticket_market_order);

    /**
     * The when is exhaustive, so a new constant needs its own mapping;
     * LIMIT_POINTS_THROUGH_CURRENT_PRICE is the one that becomes LIMIT.
     */
    fun toPositionOrderType() = when (this) {
        PREVIOUSLY_QUOTED -> PositionOrderType.PREVIOUSLY_QUOTED
        LIMIT_POINTS_THROUGH_CURRENT_PRICE -> PositionOrderType.LIMIT
        MARKET -> PositionOrderType.MARKET
    }

}
