/*
 * Binds each ActivityHistoryModel to a HistoryItemViewHolder row and hands a tapped row's model to
 * the presenter's showActivity.
 */
package com.ig.android.core.dealing.history.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.dealing.history.model.ActivityHistoryModel
import javax.inject.Inject

/**
 * Activity rows; a tap shows that activity's details through the presenter.
 */
class ActivitiesAdapter @Inject constructor(
    private val presenter: ActivitiesHistoryPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ActivityHistoryModel> = emptyList()

    fun setItems(items: List<ActivityHistoryModel>) {
        this.items = items
        // Rebinds every row; there is no diffing, so each new list redraws the whole list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HistoryItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as HistoryItemViewHolder).apply {
            setTitle(item.marketName)
            setSubtitle(item.activity)
            setValue(item.result)
            // Date and time are joined by a single space, the same format the presenter uses in
            // the detail sheet.
            setDate("${item.date} ${item.time}")
        }
        // The listener is reset on every bind, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener { presenter.showActivity(item) }
    }
}
