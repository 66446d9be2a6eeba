/*
 * Base holder for market rows: setItem stores the model, and subclasses draw it in refreshContent
 * and reset the row in clearContent.
 */
package com.zenmeria.android.markets.presentation.presenters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenmeria.android.markets.network.models.MarketListItemModel

abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Only setItem can assign it; reading it before then throws.
     */
    protected lateinit var item: MarketListItemModel
        private set

    abstract fun refreshContent()

    abstract fun clearContent()

    fun setItem(item: MarketListItemModel) {
        this.item = item
    }
}
