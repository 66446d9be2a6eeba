/*
 * A row pairing one header holder with one value holder inside a single container. Attach and
 * detach cascade to both children, and the children bind their own presenters with themselves as
 * views, so their updates go straight to them. The view-interface overrides here forward each call
 * to the child that owns that field.
 */
package com.ig.android.core.dealing.orders.presentation

import android.view.View
import com.ig.android.core.dealing.markets.data.Direction

class MtfOrdersHeaderWithOneItemViewHolder(
    view: View,
    val headerViewHolder: MtfOrdersHeaderViewHolder,
    val valueViewHolder: MtfOrdersValueViewHolder
) : MtfOrderViewHolder(view), MtfOrderHeaderView, MtfOrderItemView {

    /**
     * Each child keeps its own disposables, so attaching both starts two independent
     * subscriptions.
     */
    override fun onAttach() {
        headerViewHolder.onAttach()
        valueViewHolder.onAttach()
    }

    override fun onDetach() {
        headerViewHolder.onDetach()
        valueViewHolder.onDetach()
    }

    override fun setDirectionAndSize(direction: Direction, size: String, marketClosed: Boolean) {
        valueViewHolder.setDirectionAndSize(direction, size, marketClosed)
    }

    override fun setOpenLevel(openLevel: String, marketClosed: Boolean) {
        valueViewHolder.setOpenLevel(openLevel, marketClosed)
    }

    /**
     * This is the only setter that reaches both children, because the header and the value each
     * show the closed state.
     */
    override fun setMarketClosed(marketClosed: Boolean) {
        headerViewHolder.setMarketClosed(marketClosed)
        valueViewHolder.setMarketClosed(marketClosed)
    }

    override fun setCurrentLevel(currentLevel: String, marketClosed: Boolean) {
        valueViewHolder.setCurrentLevel(currentLevel, marketClosed)
    }

    override fun setOrderType(orderType: String, marketClosed: Boolean) {
        valueViewHolder.setOrderType(orderType, marketClosed)
    }

}
