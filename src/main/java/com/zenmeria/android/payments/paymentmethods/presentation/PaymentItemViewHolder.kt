/*
 * Holds the PaymentMethodView for one list row and binds a PaymentItem into it. It also decides
 * from two flags whether the delete control shows and whether the row looks disabled.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.customviews.PaymentMethodView
import com.zenmeria.android.payments.customviews.bindViewModel
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodListItem.PaymentItem

class PaymentItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val paymentMethodView = itemView.findViewById<PaymentMethodView>(R.id.paymentItem)

    fun bind(paymentItem: PaymentItem, actionsAllowed: Boolean, deletable: Boolean) {
        paymentMethodView.bindViewModel(paymentItem.methodViewModel)
        // With actions allowed, a deletable row shows delete and a non-deletable row looks
        // disabled. With actions not allowed, both calls get false.
        paymentMethodView.setDeleteVisible(deletable && actionsAllowed)
        paymentMethodView.applyDisabledAppearance(!deletable && actionsAllowed)
    }
}
