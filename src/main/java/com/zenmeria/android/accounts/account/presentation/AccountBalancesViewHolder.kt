/*
 * Binds one balance row: a label from a string resource and a value text. The value keeps the
 * layout's default colour unless it is flagged, in which case ValueToColorParser derives a profit
 * colour from the text itself.
 */
package com.zenmeria.android.accounts.account.presentation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.ValueToColorParser
import com.zenmeria.android.accounts.R

class AccountBalancesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val titleView: TextView = view.findViewById(R.id.title)
    private val valueView: TextView = view.findViewById(R.id.value)
    /**
     * Read before any setTextColor call, so it holds the layout's colour and restores it when a
     * recycled row is rebound.
     */
    private val defaultTextColor = valueView.currentTextColor

    private fun toTextAndColor(value: AccountBalanceValue?): Pair<String, Int> = when (value) {
            null -> "—" to defaultTextColor
            else -> value.text to if (value.isHighlighted) {
                ValueToColorParser.profitColorForText(value.text, itemView.context)
            } else defaultTextColor
        }

    fun bind(title: Int, value: AccountBalanceValue?) {
        titleView.setText(title)
        val (text, color) = toTextAndColor(value)
        valueView.text = text
        valueView.setTextColor(color)
    }
}
