/*
 * A header row showing the market name and strike level. It subscribes to closed-market updates
 * through MtfOrderHeaderPresenter while attached and restyles itself when the flag changes.
 * bindHeader must run before onAttach, because the presenter reads the stored item.
 */
package com.ig.android.core.dealing.orders.presentation

import android.view.View
import android.widget.TextView
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.mtf.applyMarketClosed
import com.ig.android.core.dealing.orders.presentation.OrderItem.OrderItemHeader

class MtfOrdersHeaderViewHolder(
    view: View,
    private val headerPresenter: MtfOrderHeaderPresenter
) : MtfOrderViewHolder(view), MtfOrderHeaderView {

    /**
     * Set only by bindHeader. Reading it in onAttach before binding throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: OrderItemHeader
    private val marketNameView = view.findViewById<TextView>(R.id.marketName)
    private val strikeLevelView = view.findViewById<TextView>(R.id.strikeLevel)

    override fun onAttach() {
        headerPresenter.bind(this, item, disposables)
    }

    override fun onDetach() {
        headerPresenter.unbind(disposables)
    }

    fun bindHeader(item: OrderItemHeader) {
        this.item = item
        marketNameView.text = item.displayName
        strikeLevelView.text = item.strikeLevel
    }

    /**
     * Applies the closed state to the whole row view, not just the text fields.
     */
    override fun setMarketClosed(marketClosed: Boolean) {
        itemView.applyMarketClosed(marketClosed)
    }

}
