/*
 * Shows turbo instruments in a RecyclerView grid using one item layout. RecyclerView binds a
 * holder to its instrument and a presenter provider before attaching it. The adapter then calls
 * bind when the holder's view is attached to the window and unbind when it is detached, so each
 * bind is paired with an unbind.
 */
package com.ig.android.core.dealing.deal.mtf.turbos

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.dealing.R
import com.ig.core.android.commons.view.inflate
import javax.inject.Inject
import javax.inject.Provider

class TurbosGridAdapter @Inject constructor(
        private val itemPresenterProvider: Provider<TurbosItemPresenter>
) : RecyclerView.Adapter<TurbosItemGridViewHolder>() {

    private var items: List<TurboInstrument> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TurbosItemGridViewHolder =
            TurbosItemGridViewHolder(parent.inflate(R.layout.view_turbo_item))

    override fun onBindViewHolder(holder: TurbosItemGridViewHolder, position: Int) {
        holder.setItem(items[position], itemPresenterProvider)
    }

    override fun getItemCount(): Int = items.size

    override fun onViewAttachedToWindow(holder: TurbosItemGridViewHolder) {
        holder.bind()
    }

    override fun onViewDetachedFromWindow(holder: TurbosItemGridViewHolder) {
        holder.unbind()
    }

    /**
     * Swaps in the whole list and refreshes every row, with no per-item change detection.
     */
    fun setItems(value: List<TurboInstrument>) {
        items = value
        notifyDataSetChanged()
    }
}
