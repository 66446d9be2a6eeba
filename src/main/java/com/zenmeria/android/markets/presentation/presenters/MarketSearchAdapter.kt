/*
 * Lists market search results by name and formatted period, and tints the first case-insensitive
 * match of searchText in each name with the theme's positive colour. Rows whose epic is already in
 * the current watchlist are disabled. Each row's click is forwarded to itemClickListener with its
 * model, and setItems replaces the whole list and redraws it.
 */
package com.zenmeria.android.markets.presentation.presenters

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.format.DisplayPeriodFormatter
import com.ig.android.core.base.getColorFromAttribute
import com.ig.core.android.commons.view.inflate
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.network.models.MarketListItemModel

class MarketSearchAdapter(
    private val epicsInCurrentWatchlist: List<String>,
    private val displayPeriodFormatter: DisplayPeriodFormatter,
    context: Context
) : RecyclerView.Adapter<MarketSearchAdapter.ItemHolder>() {

    private var items: List<MarketListItemModel> = listOf()
    /**
     * Read only when a row is bound, so changing it alone does not redraw rows that are already
     * bound.
     */
    var searchText = ""

    var itemClickListener: (MarketListItemModel) -> Unit = {}

    private val positiveColor = context.getColorFromAttribute(R.attr.positiveColor)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(
        itemView = parent.inflate(R.layout.market_search_item)
    )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) = holder.bind(items[position])

    fun setItems(value: List<MarketListItemModel>) {
        items = value
        notifyDataSetChanged()
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val nameView: TextView = itemView.findViewById(R.id.marketName)
        private val periodView: TextView = itemView.findViewById(R.id.marketPeriod)

        fun bind(item: MarketListItemModel) {
            nameView.text = item.instrumentName
            periodView.text = displayPeriodFormatter.format(item.displayPeriod)
            highlightSearchText()
            itemView.setOnClickListener { itemClickListener(item) }
            // A result counts as already present when its epic appears in the current watchlist
            // list, which is scanned on every bind.
            itemView.isEnabled = !epicsInCurrentWatchlist.contains(item.epic)
        }

        private fun highlightSearchText() {
            // Example: searchText "oil" in "Crude Oil" is found at index 6, so indices 6 to 9 are
            // coloured.
            val start = nameView.text.indexOf(searchText, ignoreCase = true)
            if (start > -1) {
                val spanText = SpannableString(nameView.text)
                // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start would take the
                // colour, but text inserted at its end would not.
                spanText.setSpan(
                    ForegroundColorSpan(positiveColor),
                    start,
                    start + searchText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                nameView.text = spanText
            }
        }

    }
}
