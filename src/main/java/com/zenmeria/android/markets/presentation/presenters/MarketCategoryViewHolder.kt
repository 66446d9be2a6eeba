/*
 * Holds one category row and writes a name into its text view.
 */
package com.zenmeria.android.markets.presentation.presenters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmeria.android.markets.R

class MarketCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up once per holder, not on each bind.
     */
    private val nameView = view.findViewById<TextView>(R.id.list_row_text)

    fun setCategoryName(name: String) {
        nameView.text = name
    }
}
