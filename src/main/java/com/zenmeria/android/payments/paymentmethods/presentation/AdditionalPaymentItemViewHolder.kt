package com.zenmeria.android.payments.paymentmethods.presentation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodListItem.AdditionalPaymentItem

/**
 * A row that starts an action, such as adding a card, rather than showing a saved method.
 */
class AdditionalPaymentItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title = itemView.findViewById<TextView>(R.id.additionalItemTitle)

    fun bind(item: AdditionalPaymentItem) {
        title.setText(item.title)
    }
}
