/*
 * Holds the latest alert list and passes each bound row to AlertsListViewHolder, together with the
 * shared presenter and click listener. Rows keep a rate subscription, so the holder's subscription
 * is disposed at three points: before each rebind, on recycling, and for every visible row when
 * the adapter leaves its RecyclerView.
 */
package com.ig.android.core.dealing.alerts.alertslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.alerts.model.AlertDetailsModel
import com.ig.android.core.dealing.alerts.model.AlertModel
import javax.inject.Inject

/**
 * Rows of one alerts list. Each bound row follows its alert's rates until it is recycled.
 */
class AlertsListAdapter @Inject constructor(
    private val presenter: AlertsListAdapterPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<AlertModel> = emptyList()
    private var triggered: Boolean = false
    private var listener: (AlertDetailsModel) -> Unit = {}

    /**
     * Triggered alerts can be deleted; their rows keep the primary background.
     */
    fun update(alerts: List<AlertModel>, canBeDeleted: Boolean, listener: (AlertDetailsModel) -> Unit) {
        items = alerts
        // onCreateViewHolder reads this flag, so it only reaches holders created after this call.
        triggered = canBeDeleted
        this.listener = listener
        // Rebinds every visible row, so each one drops its old subscription and starts a new one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AlertsListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_alert, parent, false),
            triggered
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AlertsListViewHolder).apply {
            // Without this, a reused holder would keep following its previous alert's rates.
            disposeSubscription()
            bind(items[position], presenter, listener)
            notifyPresenter()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as AlertsListViewHolder).disposeSubscription()
        super.onViewRecycled(holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Covers the rows still on screen when the list drops this adapter.
        for (i in 0 until recyclerView.childCount) {
            (recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as? AlertsListViewHolder)?.disposeSubscription()
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
