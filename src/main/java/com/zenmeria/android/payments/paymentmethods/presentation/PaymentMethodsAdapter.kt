/*
 * Shows a list of payment-method entries of four kinds in a RecyclerView. Each entry maps to a
 * view type in getItemViewType, which picks the layout in onCreateViewHolder and the bind method
 * in onBindViewHolder. Clicks are forwarded to one of two presenters. A shared disabled flag dims
 * payment and additional items, and every change to the list or the flag rebinds all rows.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.zenmeria.android.payments.R
import javax.inject.Inject

class PaymentMethodsAdapter @Inject constructor(
  private val itemPresenter: PaymentItemPresenter,
  private val additionalItemPresenter: AdditionalPaymentItemPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Private copy of the entries; setItems replaces the whole contents.
   */
  private val items = mutableListOf<PaymentMethodListItem>()
  private var disabled: Boolean = false

  fun setItems(items: List<PaymentMethodListItem>) {
    this.items.clear()
    this.items.addAll(items)
    notifyDataSetChanged()
  }

  fun setDisabled(disabled: Boolean) {
    this.disabled = disabled
    notifyDataSetChanged()
  }

  /**
   * Any type other than the three named ones, in practice TYPE_ADDITIONAL_ITEM, gets the
   * additional-item layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    when (viewType) {
      TYPE_HEADER -> HeaderViewHolder(inflate(R.layout.payment_list_header, parent))
      TYPE_PAYMENT_ITEM -> PaymentItemViewHolder(inflate(R.layout.payment_list_item, parent))
      TYPE_ERROR_ITEM -> RestrictedItemViewHolder(inflate(R.layout.payment_list_withdrawal_restricted_item, parent))
      else -> AdditionalPaymentItemViewHolder(inflate(R.layout.payment_list_additional_item, parent))
    }


  /**
   * The holder type follows from the view type, which comes from the same entry, so each bind
   * method's cast matches the item at that position.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is HeaderViewHolder -> bindHeader(holder, position)
      is PaymentItemViewHolder -> bindPaymentItem(holder, position)
      is AdditionalPaymentItemViewHolder -> bindAdditionalItem(holder, position)
      is RestrictedItemViewHolder -> bindRestrictedItem(holder, position)
    }
  }

  /**
   * The when needs no else because these four cases cover every PaymentMethodListItem subtype.
   */
  override fun getItemViewType(position: Int): Int = when (items[position]) {
    is PaymentMethodListItem.Header -> TYPE_HEADER
    is PaymentMethodListItem.PaymentItem -> TYPE_PAYMENT_ITEM
    is PaymentMethodListItem.AdditionalPaymentItem -> TYPE_ADDITIONAL_ITEM
    is PaymentMethodListItem.RestrictedWithdrawalItem -> TYPE_ERROR_ITEM
  }

  override fun getItemCount(): Int = items.size

  private fun inflate(@LayoutRes layout: Int, group: ViewGroup): View =
    LayoutInflater.from(group.context).inflate(layout, group, false)

  private fun bindAdditionalItem(holder: AdditionalPaymentItemViewHolder, position: Int) {
    val item = items[position] as PaymentMethodListItem.AdditionalPaymentItem
    holder.itemView.setOnClickListener {
      additionalItemPresenter.handleAction(item)
    }
    // Updates only the row's root view, so a disabled row is dimmed and its click listener is
    // ignored.
    holder.itemView.applyDisabledAppearance(disabled)
    holder.bind(item)
  }

  private fun bindHeader(holder: HeaderViewHolder, position: Int) {
    val item = items[position] as PaymentMethodListItem.Header
    holder.bind(item)
  }

  private fun bindPaymentItem(holder: PaymentItemViewHolder, position: Int) {
    val item = items[position] as PaymentMethodListItem.PaymentItem
    holder.paymentMethodView
      .setOnItemClickListener {
        itemPresenter.onPaymentItemClick(item)
      }

    // The delete listener is attached only for deletable items, and deletable is also passed to
    // bind.
    if (item.deletable) {
      holder.paymentMethodView
        .setOnDeleteClickListener {
          itemPresenter.requestRemoval(item)
        }
    }
    holder.bind(item, disabled, item.deletable)
  }

  /**
   * Restricted rows take no click listener and ignore the disabled flag.
   */
  private fun bindRestrictedItem(holder: RestrictedItemViewHolder, position: Int) {
    val item = items[position] as PaymentMethodListItem.RestrictedWithdrawalItem
    holder.bindDescription(item.description)
  }

  /**
   * The values come only from getItemViewType and are read only in onCreateViewHolder.
   */
  companion object {
    private const val TYPE_HEADER = 0
    private const val TYPE_PAYMENT_ITEM = 1
    private const val TYPE_ADDITIONAL_ITEM = 2
    private const val TYPE_ERROR_ITEM = 3
  }

}
