/*
 * Binds one row of an orders list. bind stores the item and sets the row's elevation and bottom
 * margin from the market-closed flag. onAttach then passes this view, the order list item and the
 * disposables to MtfOrderItemPresenter, which fills the text views through the MtfOrderItemView
 * setters. bind must run before onAttach, because item is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException. onDetach hands the same disposables back to the
 * presenter's unbind.
 */
package com.ig.android.core.dealing.orders.presentation

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.applyToTextViewWithColorAndSign
import com.ig.android.core.dealing.deal.mtf.applyMarketClosed
import com.ig.android.core.dealing.markets.data.Direction

class MtfOrdersValueViewHolder(
    view: View,
    private val itemPresenter: MtfOrderItemPresenter
) : MtfOrderViewHolder(view), MtfOrderItemView {

    private val sizeView = view.findViewById<TextView>(R.id.size)
    private val openLevelView = view.findViewById<TextView>(R.id.openLevel)
    private val currentLevelView = view.findViewById<TextView>(R.id.currentLevel)
    private val orderTypeView = view.findViewById<TextView>(R.id.orderType)
    private val atView: TextView = view.findViewById(R.id.at)

    /**
     * Set only by bind, and read by onAttach to give the presenter this row's order list item.
     */
    private lateinit var item: OrderItem.OrderItemValue
    private val resources: Resources = itemView.resources

    override fun onAttach() {
        itemPresenter.bind(this, item.orderListItem, disposables)
    }

    override fun onDetach() {
        itemPresenter.unbind(disposables)
    }

    override fun setDirectionAndSize(direction: Direction, size: String, marketClosed: Boolean) {
        direction.applyToTextViewWithColorAndSign(sizeView, size)
        // Runs only for a closed market, after the direction colour and sign have been written.
        if (marketClosed) sizeView.applyMarketClosed(true)
    }

    fun bind(item: OrderItem.OrderItemValue, marketClosed: Boolean) {
        this.item = item

        // A closed market lifts the row by elevation_1 and an open one resets it to zero, so a
        // recycled row does not keep a previous item's elevation.
        itemView.elevation =
            if (marketClosed) resources.getDimensionPixelSize(R.dimen.elevation_1).toFloat()
            else 0f

        // The cast throws if the parent does not give MarginLayoutParams. Assigning the params
        // back makes the view request a new layout, so the changed bottom margin takes effect.
        itemView.layoutParams = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin =
                if (marketClosed) resources.getDimensionPixelSize(R.dimen.spacing_12) else 0
        }
    }

    override fun setOpenLevel(openLevel: String, marketClosed: Boolean) {
        openLevelView.text = openLevel
        openLevelView.applyMarketClosed(marketClosed)
        atView.applyMarketClosed(marketClosed)
    }

    override fun setMarketClosed(marketClosed: Boolean) {
        itemView.applyMarketClosed(marketClosed)
    }

    override fun setCurrentLevel(currentLevel: String, marketClosed: Boolean) {
        currentLevelView.text = currentLevel
        currentLevelView.applyMarketClosed(marketClosed)
    }

    override fun setOrderType(orderType: String, marketClosed: Boolean) {
        orderTypeView.text = orderType
        orderTypeView.applyMarketClosed(marketClosed)
    }
}
