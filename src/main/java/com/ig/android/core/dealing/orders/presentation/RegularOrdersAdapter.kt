/*
 * Feeds OrderListItem rows into OrdersViewHolder instances and picks the row layout from the
 * compact flag and the account type. submitOrders replaces the list and the flag together and
 * redraws everything. Each bind sets a click listener and lets the shared presenter fill the row.
 * Attaching a row subscribes it and detaching unsubscribes it.
 */
package com.ig.android.core.dealing.orders.presentation

import android.view.View
import android.view.ViewGroup
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.orders.data.models.OrderListItem
import com.ig.android.core.dealing.trades.ListViewType
import com.ig.core.android.commons.view.inflate
import javax.inject.Inject

internal class RegularOrdersAdapter @Inject constructor(
  private val orderItemPresenter: OrderItemPresenter,
  private val accountInfoProvider: DealingAccountInfoProvider
) : OrdersAdapter<OrdersViewHolder>() {

  /**
   * Evaluated on every read, so the compact layout follows the current account type.
   */
  private val layoutResId
    get() =
      if (accountInfoProvider.accountType is AccountType.Stockbroking) {
        R.layout.item_compact_sharedealing_order
      } else {
        R.layout.item_compact_order
      }

  private val listViewType: ListViewType
    get() = if (compact) ListViewType.COMPACT else ListViewType.LARGE

  private var items: List<OrderListItem> = emptyList()
  private var compact = false

  override fun onBindViewHolder(
    holder: OrdersViewHolder,
    position: Int
  ) {
    val item = items[position]
    // The listener goes through the InstrumentationCallbacks wrapper and captures this position's
    // item.
    InstrumentationCallbacks.setOnClickListenerCalled(
        holder.itemView, View.OnClickListener { onItemClicked(item) })
    holder.bind(item, orderItemPresenter)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): OrdersViewHolder {
    // Non-compact rows always use item_order, whatever the account type.
    val view = parent.inflate(if (compact) layoutResId else R.layout.item_order)
    return OrdersViewHolder(view)
  }

  override fun getItemCount(): Int = items.size

  override fun onViewAttachedToWindow(holder: OrdersViewHolder) {
    holder.subscribe()
  }

  override fun onViewDetachedFromWindow(holder: OrdersViewHolder) {
    holder.unsubscribe()
  }

  override fun submitOrders(
    items: List<OrderListItem>,
    compact: Boolean
  ) {
    this.items = items
    this.compact = compact
    notifyDataSetChanged()
  }

  /**
   * Switching compact changes the view type, so holders inflated for the other layout are not
   * reused.
   */
  override fun getItemViewType(position: Int) = listViewType.ordinal
}
