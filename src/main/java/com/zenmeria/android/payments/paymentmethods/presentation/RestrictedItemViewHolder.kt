package com.zenmeria.android.payments.paymentmethods.presentation

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.zenmeria.android.payments.R

/**
 * A row telling why withdrawals by a method are not available.
 */
class RestrictedItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val description = itemView.findViewById<TextView>(R.id.restrictedDescription)

    fun bindDescription(@StringRes descriptionRes: Int) {
        description.setText(descriptionRes)
    }
}
