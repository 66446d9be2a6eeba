/*
 * Shows one Header row of the payment methods list. The two TextViews are found once when the
 * holder is created and refilled on every bind as rows are recycled.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodListItem.Header

/**
 * A section title of the payment methods list with its description.
 */
class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title = itemView.findViewById<TextView>(R.id.headerTitle)
    private val description = itemView.findViewById<TextView>(R.id.headerDescription)

    fun bind(header: Header) {
        title.setText(header.title)
        description.setText(header.description)
    }
}
