/*
 * Lists watchlists in a RecyclerView and lets the user select several of them. Each row uses one
 * of two holder kinds chosen by selectionByCheckbox: a CheckBox inside the row, or the row itself
 * as a Checkable. A click toggles the row, updates the shared selectedItems set and hands the
 * whole set to selectionListener, while binding reads the set back so recycled rows show the right
 * state.
 */
package com.zenmeria.android.markets.watchlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.addHorizontalDivider
import com.zenmeria.android.markets.network.models.WatchlistModel

class WatchlistAdapter(context: Context, private val selectionByCheckbox: Boolean) :
    RecyclerView.Adapter<WatchlistAdapter.WatchlistViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    var items: List<WatchlistModel> = emptyList()
        set(value) {
            field = value
            // Replacing the list redraws every row but leaves selectedItems untouched, so
            // selections of items no longer listed stay in the set.
            notifyDataSetChanged()
        }
    /**
     * Membership depends on WatchlistModel's equals and hashCode.
     */
    val selectedItems = HashSet<WatchlistModel>()
    var selectionListener: (Set<WatchlistModel>) -> Unit = {}

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addHorizontalDivider()
    }

    override fun onBindViewHolder(holder: WatchlistViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchlistViewHolder = if (selectionByCheckbox) {
        CheckboxSelectionViewHolder(parent, inflater)
    } else {
        BackgroundSelectionViewHolder(parent, inflater)
    }

    override fun getItemCount(): Int = items.size

    abstract inner class WatchlistViewHolder(@LayoutRes itemLayoutId: Int, parentView: ViewGroup, inflater: LayoutInflater) :
        RecyclerView.ViewHolder(inflater.inflate(itemLayoutId, parentView, false)) {
        private lateinit var item: WatchlistModel
        private val name = itemView.findViewById<TextView>(R.id.title)
        /**
         * Lazy so the subclass's override is not called while the base constructor is still
         * running.
         */
        private val checkable by lazy { createCheckable() }

        abstract fun createCheckable(): Checkable

        fun bind(item: WatchlistModel) {
            this.item = item
            itemView.isEnabled = item.isEditable
            name.text = item.name
            checkable.isChecked = selectedItems.contains(item)
        }

        init {
            // Set once per holder; it reads item, so it acts on whichever model was bound most
            // recently.
            itemView.setOnClickListener {
                checkable.toggle()
                if (checkable.isChecked) {
                    selectedItems.add(item)
                } else {
                    selectedItems.remove(item)
                }
                // Passes the live mutable set rather than a copy, so later clicks change what the
                // listener was given.
                selectionListener.invoke(selectedItems)
            }
        }
    }

    inner class CheckboxSelectionViewHolder(parentView: ViewGroup, inflater: LayoutInflater) :
        WatchlistViewHolder(R.layout.list_item_watchlist_edit_with_checkbox, parentView, inflater) {
        override fun createCheckable(): Checkable = itemView.findViewById<CheckBox>(R.id.checkBox)
    }

    inner class BackgroundSelectionViewHolder(parentView: ViewGroup, inflater: LayoutInflater) :
        WatchlistViewHolder(R.layout.list_item_watchlist_edit, parentView, inflater) {
        override fun createCheckable(): Checkable = itemView as Checkable
    }
}
