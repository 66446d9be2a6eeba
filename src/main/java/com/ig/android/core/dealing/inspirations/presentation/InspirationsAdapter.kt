/*
 * Keeps the inspiration items for a RecyclerView and sends each tap on a row to the callback given
 * at construction. setItems replaces the whole list and redraws every row, while onBindViewHolder
 * fills a holder and gives its row a listener bound to that row's item.
 */
package com.ig.android.core.dealing.inspirations.presentation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.inspirations.interactors.InspirationItem
import com.ig.core.android.commons.view.inflate

internal class InspirationsAdapter(private val onItemClick: (InspirationItem) -> Unit) :
    RecyclerView.Adapter<InspirationsViewHolder>() {

  /**
   * Owned by the adapter: setItems copies the update into it, so later changes to the caller's
   * list are not seen here.
   */
  private val items = mutableListOf<InspirationItem>()

  override fun onBindViewHolder(holder: InspirationsViewHolder, position: Int) {
    val item = items[position]
    // A new listener is set on every bind because a recycled row keeps its old listener, which
    // would report the item it showed before.
    holder.itemView.setOnClickListener(InspirationClickListener(item, this, holder))
    holder.bind(item)
  }

  fun setItems(update: List<InspirationItem>) {
    items.clear()
    items.addAll(update)
    // There is no diffing, so every row is rebound after each update.
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InspirationsViewHolder {
    return InspirationsViewHolder(parent.inflate(R.layout.item_inspiration))
  }

  override fun getItemCount(): Int {
    return items.size
  }

  private class InspirationClickListener(private val item: InspirationItem, private val adapter: InspirationsAdapter, holder: InspirationsViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
      adapter.onItemClick(item)
    }
  }
}
