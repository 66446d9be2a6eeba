/*
 * Feeds a RecyclerView the market rows, plus a trailing footer that appears whenever
 * footerClickAction is set. Row holders come from the injected provider. Their content is
 * refreshed when a row is attached to the window and cleared when it is detached, so presenters
 * stay bound only while their rows are on screen.
 */
package com.zenmeria.android.markets.presentation.presenters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ig.core.android.commons.view.inflate
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.network.models.MarketListItemModel
import javax.inject.Inject

class MarketItemsAdapter @Inject constructor(
    private val itemViewHolderProvider: ItemViewHolderProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<MarketListItemModel>()
    /**
     * Setting this to non-null adds the footer, but assigning it does not notify the list by
     * itself.
     */
    var footerClickAction: (() -> Unit)? = null

    private val hasFooter: Boolean
        get() = footerClickAction != null

    fun setWatchlist(watchlist: List<MarketListItemModel>) {
        items.clear()
        items.addAll(watchlist)
        notifyDataSetChanged()
    }

    /**
     * View type 0 creates a market row; any other type creates the add-market footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) itemViewHolderProvider.createViewHolder(parent)
        else FooterViewHolder(parent.inflate(R.layout.button_add_market))

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ItemViewHolder) {
            holder.refreshContent()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = if (
        holder is ItemViewHolder
    ) holder.setItem(items[position]) else holder.itemView.setOnClickListener {
        footerClickAction?.invoke()
    }

    // The footer, when present, takes the last position and uses view type 1
    override fun getItemViewType(position: Int): Int = if (hasFooter && position == itemCount - 1) 1
    else 0

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ItemViewHolder) {
            holder.clearContent()
        }
    }

    /**
     * Example: three items with a footer give a count of 4, and position 3 becomes the footer.
     */
    override fun getItemCount(): Int =
        if (hasFooter) items.size + 1
        else items.size

}
