/*
 * Binds transactions to list rows. TransactionItemPresenter formats each row, setItems swaps in a
 * new list and redraws everything, and a tap passes that row's transaction to onItemClick.
 */
package com.ig.android.core.dealing.history.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.dealing.history.model.TransactionHistoryModel
import javax.inject.Inject

/**
 * History rows; a tap on a row goes to the click listener the screen sets.
 */
class TransactionsAdapter @Inject constructor(
    private val itemPresenter: TransactionItemPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is zero until setItems is first called.
     */
    private var items: List<TransactionHistoryModel> = emptyList()

    /**
     * A no-op until the screen replaces it. It is read when the tap happens, not when the row is
     * bound.
     */
    var onItemClick: (TransactionHistoryModel) -> Unit = {}

    /**
     * Keeps the caller's list and redraws every row, since no finer change notification is sent.
     */
    fun setItems(items: List<TransactionHistoryModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HistoryItemViewHolder.create(parent)

    /**
     * Rebinding resets the click listener, so a reused holder never reports the transaction it
     * showed before. The cast holds because onCreateViewHolder always builds a
     * HistoryItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        itemPresenter.bind(holder as HistoryItemViewHolder, item)
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
