/*
 * Defines the four text setters of a history row and implements them in a view holder that
 * inflates list_item_history and looks up its text views once, at construction.
 */
package com.ig.android.core.dealing.history.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.dealing.R

/**
 * One row of a history list: title, subtitle, value and date.
 */
interface HistoryItemView {
    fun setTitle(title: String)
    fun setSubtitle(subtitle: String)
    fun setValue(value: String)
    fun setDate(date: String)
}

internal class HistoryItemViewHolder(view: View) : RecyclerView.ViewHolder(view), HistoryItemView {

    /**
     * Looked up once per holder, so binding does no view searches; the layout must contain all
     * four ids.
     */
    private val title: TextView = view.findViewById(R.id.historyItemTitle)
    private val subtitle: TextView = view.findViewById(R.id.historyItemSubtitle)
    private val value: TextView = view.findViewById(R.id.historyItemValue)
    private val date: TextView = view.findViewById(R.id.historyItemDate)

    override fun setTitle(title: String) {
        this.title.text = title
    }

    override fun setSubtitle(subtitle: String) {
        this.subtitle.text = subtitle
    }

    override fun setValue(value: String) {
        this.value.text = value
    }

    override fun setDate(date: String) {
        this.date.text = date
    }

    companion object {
        /**
         * Inflates with the parent to get its layout params but does not attach the view, because
         * RecyclerView adds it itself.
         */
        fun create(parent: ViewGroup) = HistoryItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_history, parent, false)
        )
    }
}
