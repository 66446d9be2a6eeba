/*
 * Shows a fixed list of market statistics rows in a RecyclerView and updates single rows in place.
 * A label-to-position index is built once from the starting list, and updateItem uses it to find
 * which row to replace and refresh.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.dealing.R
import com.ig.core.android.commons.view.inflate

internal class MarketStatisticsAdapter(private val items: MutableList<MarketStatisticsItem>) : RecyclerView.Adapter<MarketStatisticsItemViewHolder>() {

    // Position of each item in the list, keyed by its label
    private val indexByLabel = mutableMapOf<MarketStatisticsLabel, Int>()

    /**
     * Built only here, so later updates can only hit labels present at construction; if two items
     * share a label, the later position wins.
     */
    init {
        items.forEachIndexed { index, marketStatisticsItem ->
            indexByLabel[marketStatisticsItem.label] = index
        }
    }

    /**
     * Replaces the entry in the shared list itself, then redraws only that row. An item whose
     * label is not in the index is silently ignored.
     */
    fun updateItem(item: MarketStatisticsItem) {
        val index: Int? = indexByLabel[item.label]
        if (index != null) {
            items[index] = item
            notifyItemChanged(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketStatisticsItemViewHolder {
        return MarketStatisticsItemViewHolder(parent.inflate(R.layout.market_statistics_item))
    }

    /**
     * Empty items clear the holder rather than bind, so a recycled row never keeps values from an
     * earlier item.
     */
    override fun onBindViewHolder(holder: MarketStatisticsItemViewHolder, position: Int) {
        val item = items [position]
        if (item.isEmpty()) {
            holder.clear()
        } else {
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
