/*
 * Shows orders as a RecyclerView list of grouped rows. submitOrders passes the raw orders through
 * MtfOrdersGrouper into a flat list of headers, values and combined rows, and each row type maps
 * to its own view type and holder. Binding only stores data and sets static text. Live
 * subscriptions start in onViewAttachedToWindow and stop in onViewDetachedFromWindow, which
 * RecyclerView calls after binding, so a holder's item is set before it subscribes.
 */
package com.ig.android.core.dealing.orders.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.orders.data.models.OrderListItem
import com.ig.android.core.dealing.orders.presentation.OrderItem.OrderItemHeader
import com.ig.android.core.dealing.orders.presentation.OrderItem.OrderItemHeaderWithOneItem
import com.ig.android.core.dealing.orders.presentation.OrderItem.OrderItemValue
import com.ig.core.android.commons.view.inflate
import javax.inject.Inject

internal class MtfOrdersAdapter @Inject constructor(
    private val itemPresenter: MtfOrderItemPresenter,
    private val headerPresenter: MtfOrderHeaderPresenter,
    private val ordersGrouper: MtfOrdersGrouper
) : OrdersAdapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val HEADER_VIEW_TYPE = 0
        private const val ITEM_VIEW_TYPE = 1
        private const val HEADER_WITH_ONE_ITEM_VIEW_TYPE = 2
    }

    /**
     * Flat display list produced by the grouper, indexed directly by adapter position.
     */
    private val items = mutableListOf<OrderItem>()

    /**
     * Replaces the whole list and refreshes every row instead of computing item-level changes.
     */
    override fun submitOrders(items: List<OrderListItem>, animate: Boolean) {
        this.items.clear()
        this.items.addAll(ordersGrouper.group(items))
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_VIEW_TYPE -> MtfOrdersHeaderViewHolder(parent.inflate(R.layout.item_order_header_mtf), headerPresenter)
            ITEM_VIEW_TYPE -> MtfOrdersValueViewHolder(parent.inflate(R.layout.item_order_value_mtf), itemPresenter)
            // The combined row inflates a header holder and a value holder, then nests both of
            // their views in one container. The layout's root must be a ViewGroup, or the cast
            // throws.
            HEADER_WITH_ONE_ITEM_VIEW_TYPE -> {
                val headerItem = MtfOrdersHeaderViewHolder(
                    parent.inflate(R.layout.item_order_header_mtf),
                    headerPresenter
                )
                val valueItem =
                    MtfOrdersValueViewHolder(
                        parent.inflate(R.layout.item_order_single_value_mtf),
                        itemPresenter
                    )
                val headerWithOneItemView = parent.inflate(R.layout.item_order_header_with_item_mtf) as ViewGroup
                headerWithOneItemView.addView(headerItem.itemView)
                headerWithOneItemView.addView(valueItem.itemView)
                MtfOrdersHeaderWithOneItemViewHolder(headerWithOneItemView, headerItem, valueItem)
            }
            else -> throw IllegalStateException("Not supported view type")
        }
    }

    /**
     * Only MtfOrderViewHolder subclasses have subscriptions to start; any other holder is ignored.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is MtfOrderViewHolder) {
            holder.onAttach()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MtfOrdersHeaderViewHolder -> holder.bindHeader(items[position] as OrderItemHeader)
            is MtfOrdersValueViewHolder -> {
                val item = items[position] as OrderItemValue
                // The short-circuit avoids reading past the end. For [H, V, V, H, V], position 2
                // is last because the next item is a header, and position 4 is last because size 5
                // equals 4 + 1.
                val isLastPositionInDisplayGroup =
                    items.size == position + 1 || items[position + 1] !is OrderItemValue
                holder.bind(item, isLastPositionInDisplayGroup)
                holder.itemView.setOnClickListener { onItemClicked(item.orderListItem) }
            }
            is MtfOrdersHeaderWithOneItemViewHolder -> {
                val item = items[position] as OrderItemHeaderWithOneItem
                holder.headerViewHolder.bindHeader(item.header)
                // The value in a combined row is passed false for the last-in-group flag.
                holder.valueViewHolder.bind(item.value, false)
                holder.itemView.setOnClickListener { onItemClicked(item.value.orderListItem) }
            }
        }
    }

    /**
     * Stops the subscriptions started in onViewAttachedToWindow so off-screen rows stop updating.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is MtfOrderViewHolder) {
            holder.onDetach()
        }
    }

    /**
     * Used as an expression with no else branch, so any new OrderItem subtype needs a case here to
     * compile.
     */
    override fun getItemViewType(position: Int) =
        when (items[position]) {
            is OrderItemHeader -> HEADER_VIEW_TYPE
            is OrderItemValue -> ITEM_VIEW_TYPE
            is OrderItemHeaderWithOneItem -> HEADER_WITH_ONE_ITEM_VIEW_TYPE
        }

    override fun getItemCount() = items.size

}
