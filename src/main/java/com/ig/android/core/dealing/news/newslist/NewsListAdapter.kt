/*
 * Lists headlines as rows, with one NewsListViewHolderPresenter shared by all holders.
 * updateHeadlines swaps both the list and the click handler, then rebinds every row. Each bind and
 * each recycle first calls unsubscribe on the holder, so whatever a holder set up for its previous
 * row ends before the holder is reused.
 */
package com.ig.android.core.dealing.news.newslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.news.model.NewsHeadline
import javax.inject.Inject

/**
 * Headline rows; a tap reports the row's position to the click handler given with the headlines.
 */
class NewsListAdapter @Inject constructor(
    private val presenter: NewsListViewHolderPresenter
) : RecyclerView.Adapter<NewsListViewHolder>() {

    private var headlines: List<NewsHeadline> = emptyList()
    private var onItemClick: (Int) -> Unit = {}

    fun updateHeadlines(headlines: List<NewsHeadline>, onItemClick: (Int) -> Unit) {
        this.headlines = headlines
        this.onItemClick = onItemClick
        // A full rebind with no per-item diff, so every row also picks up the new click handler.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = headlines.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsListViewHolder =
        NewsListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_news_headline, parent, false),
            presenter
        )

    override fun onBindViewHolder(holder: NewsListViewHolder, position: Int) {
        holder.unsubscribe()
        holder.bind(headlines[position], position, onItemClick)
    }

    override fun onViewRecycled(holder: NewsListViewHolder) {
        holder.unsubscribe()
        super.onViewRecycled(holder)
    }
}
