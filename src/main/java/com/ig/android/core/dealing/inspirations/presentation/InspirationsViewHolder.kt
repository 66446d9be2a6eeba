package com.ig.android.core.dealing.inspirations.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.inspirations.interactors.InspirationItem

/**
 * Holds one inspiration row and writes the row's label into its button. The label is the
 * instrument name for a recently traded market, or the watchlist name for a watchlist.
 */
internal class InspirationsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  /**
   * Looked up once when the holder is created, then reused on every bind.
   */
  private val inspirationName: MaterialButton = itemView.findViewById(R.id.inspiration_name)

  fun bind(item: InspirationItem) {
    when (item) {
      is InspirationItem.RecentlyTradedMarket -> inspirationName.text = item.market.instrumentName
      is InspirationItem.Watchlist -> inspirationName.text = item.watchlist.name
    }
  }
}
