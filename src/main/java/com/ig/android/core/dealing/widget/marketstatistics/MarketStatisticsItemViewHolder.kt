/*
 * Turns one market statistic into a single styled line of text in a RecyclerView cell. bind builds
 * a SpannableString from the item's label resource and its value. The label is made to end with
 * the R.string.semicolon separator and is drawn in the primary text colour with a medium
 * sans-serif typeface. The value is coloured by its sign for profit/loss and change labels. clear
 * empties the text, so a recycled cell shows nothing until it is bound again.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.ValueToColorParser
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.dealing.R

internal class MarketStatisticsItemViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    private val statisticView = view.findViewById<TextView>(R.id.statistic)
    private val context = view.context

    fun clear() {
        statisticView.text = ""
    }

    fun bind(item: MarketStatisticsItem) {
        statisticView.text = buildStatisticText(item)
    }

    private fun buildStatisticText(item: MarketStatisticsItem): SpannableString {
        val label = statisticView.resources.getString(item.label.resId)
            .let { currentLabel ->
                val semicolon = statisticView.resources.getString(R.string.semicolon)
                // Adds the separator only when the resource lacks it, so a label that already ends
                // with it is not doubled.
                if (currentLabel.endsWith(semicolon)) {
                    currentLabel
                } else {
                    currentLabel + semicolon
                }
            }
        val value = item.value.orDash()
        val labelColor =
            ForegroundColorSpan(context.getColorFromAttribute(android.R.attr.textColorPrimary))
        // Profit/loss and change values are coloured by their sign, everything else uses the primary text colour
        val valueColor = ForegroundColorSpan(
            when {
                item.label.isProfitAndLoss -> ValueToColorParser.profitColorForText(
                    item.value,
                    context
                )
                item.label.isChange -> ValueToColorParser.colorForValue(
                    item.value,
                    context
                )
                else -> context.getColorFromAttribute(android.R.attr.textColorPrimary)
            }
        )

        // A single space separates label and value; the spans below rely on the label starting at
        // index 0 and the value filling the tail.
        return SpannableString("$label $value")
            .apply {
                setSpan(labelColor, 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    TypefaceSpan("sans-serif-medium"),
                    0,
                    label.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The value span is measured from the end: a 5-character label, a space and a
                // 4-character value give length 10, so the span covers 6 to 10.
                setSpan(valueColor, length - value.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
    }
}
