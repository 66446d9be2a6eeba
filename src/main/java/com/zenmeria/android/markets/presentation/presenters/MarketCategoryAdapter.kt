/*
 * Shows market categories by name, and each row passes its category to the browse presenter when
 * tapped. setCategories replaces the whole list and redraws every row.
 */
package com.zenmeria.android.markets.presentation.presenters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ig.core.android.commons.view.inflate
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.network.responses.MarketCategory
import javax.inject.Inject

class MarketCategoryAdapter @Inject constructor(val browsePresenter: BrowseMarketsPresenter) : RecyclerView.Adapter<MarketCategoryViewHolder>() {
    private val categories = mutableListOf<MarketCategory>()

    override fun onBindViewHolder(holder: MarketCategoryViewHolder, position: Int) {
        // The listener captures this position's category, and rebinding a recycled holder replaces
        // that listener.
        val category = categories[position]
        holder.itemView.setOnClickListener { browsePresenter.showCategory(category) }
        holder.setCategoryName(category.name)
    }

    fun setCategories(update: List<MarketCategory>) {
        // Copies the update into the adapter's own list, so later changes to the caller's list are
        // not shown until the next call.
        categories.clear()
        categories.addAll(update)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketCategoryViewHolder {
        return parent.inflate(R.layout.market_category_item).run {
            MarketCategoryViewHolder(this)
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }
}
