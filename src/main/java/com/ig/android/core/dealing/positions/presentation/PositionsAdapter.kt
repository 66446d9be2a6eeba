/*
 * Shows position items in a RecyclerView using holders built by the injected provider. setItems
 * replaces the whole list and the compact flag, then redraws everything through
 * notifyDataSetChanged. Binding only hands the item to the holder; the holder does its work when
 * attached to or detached from the window. The view type depends only on the compact flag, so all
 * rows share one type at a time.
 */
package com.ig.android.core.dealing.positions.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.dealing.positions.data.models.PositionListItem
import com.ig.android.core.dealing.trades.ListViewType
import javax.inject.Inject

class PositionsAdapter @Inject constructor(
    private val viewHolderProvider: PositionItemViewHolderProvider
) : RecyclerView.Adapter<PositionItemViewHolder>() {

    private var items: List<PositionListItem> = emptyList()
    private var isCompact: Boolean = false

    fun setItems(items: List<PositionListItem>, isCompact: Boolean) {
        this.items = items
        this.isCompact = isCompact
        notifyDataSetChanged()
    }

    /**
     * Every row returns the same type, but changing isCompact changes it, so RecyclerView does not
     * reuse holders built for the other layout.
     */
    override fun getItemViewType(position: Int): Int = listViewType.ordinal

    override fun getItemCount(): Int = items.size

    private val listViewType: ListViewType
        get() = when {
            isCompact -> ListViewType.COMPACT
            else -> ListViewType.LARGE
        }

    /**
     * viewType is ignored; the current isCompact gives the same choice listViewType encodes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PositionItemViewHolder =
        viewHolderProvider.createViewHolder(parent, isCompact)

    override fun onBindViewHolder(holder: PositionItemViewHolder, position: Int) {
        // Only stores the item; the holder's onAttached, called later on attachment, is where it
        // is used.
        holder.setItem(items[position])
    }

    override fun onViewAttachedToWindow(holder: PositionItemViewHolder) {
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: PositionItemViewHolder) {
        holder.onDetached()
    }
}
