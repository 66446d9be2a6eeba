/*
 * Binds each row's presenter only while the row is on screen: the presenter is bound when the
 * holder's view attaches to the window and unbound when it detaches. A listener, added while the
 * adapter is attached, does the same for all visible rows when the RecyclerView itself attaches to
 * or detaches from the window. Every visible row is unbound when the adapter leaves the list.
 */
package com.zenmeria.android.markets.liveprices

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.getActivity
import com.ig.core.android.commons.view.inflate
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.network.models.LivePriceItemModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * Live prices rows; each row has its own item presenter, bound while the row is on screen.
 */
class LivePricesAdapter @Inject constructor(
        private val itemPresenterProvider: Provider<LivePricesItemPresenter>
) : RecyclerView.Adapter<LivePricesAdapter.ItemHolder>() {

    private var items: List<LivePriceItemModel> = emptyList()

    fun setItems(markets: List<LivePriceItemModel>) {
        items = markets
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemHolder(parent.inflate(R.layout.list_item_live_price), itemPresenterProvider.get())

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // bind() reads item, so it must be stored here before the row attaches.
        holder.item = items[position]
    }

    override fun onViewAttachedToWindow(holder: ItemHolder) = holder.bind()

    override fun onViewDetachedFromWindow(holder: ItemHolder) = holder.presenter.unbind()

    private val windowAttachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = forEachHolder(v as RecyclerView) { it.bind() }

        override fun onViewDetachedFromWindow(v: View) = forEachHolder(v as RecyclerView) { it.presenter.unbind() }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnAttachStateChangeListener(windowAttachListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnAttachStateChangeListener(windowAttachListener)
        // The listener is removed first, then the rows still present are unbound, so no presenter
        // stays bound after the adapter leaves.
        forEachHolder(recyclerView) { it.presenter.unbind() }
    }

    private fun forEachHolder(recyclerView: RecyclerView, action: (ItemHolder) -> Unit) {
        // Acts only on ItemHolder children; as? skips any other kind of holder.
        for (i in 0 until recyclerView.childCount) {
            (recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as? ItemHolder)?.let(action)
        }
    }

    class ItemHolder(view: View, val presenter: LivePricesItemPresenter) : RecyclerView.ViewHolder(view), LivePricesItemView {
        lateinit var item: LivePriceItemModel
        private val nameView: TextView = view.findViewById(R.id.marketName)
        private val bidView: TextView = view.findViewById(R.id.bidPrice)
        private val offerView: TextView = view.findViewById(R.id.offerPrice)
        private val netChangeView: TextView = view.findViewById(R.id.netChange)
        private val updateTimeView: TextView = view.findViewById(R.id.updateTime)

        init {
            // Set once, when the holder is created; the click passes no item to the presenter.
            view.setOnClickListener { presenter.onItemClicked() }
        }

        fun bind() {
            // Unbinds first, so rebinding a row that is already attached drops the previous
            // binding before the new one starts.
            presenter.unbind()
            presenter.bind(this, item)
        }

        override fun setName(name: String) {
            nameView.text = name
        }

        override fun setPrices(bid: String, offer: String) {
            bidView.text = bid
            offerView.text = offer
        }

        override fun setNetChange(netChange: String) {
            netChangeView.text = netChange
        }

        override fun setUpdateTime(updateTime: String) {
            updateTimeView.text = updateTime
        }

        override fun runWithActivity(action: (Activity) -> Unit) {
            // Runs the action only if an activity is found for the row's view; otherwise the
            // action is skipped.
            itemView.getActivity(itemView.context)?.let(action)
        }
    }
}
