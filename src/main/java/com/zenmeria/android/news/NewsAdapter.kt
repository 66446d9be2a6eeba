/*
 * Turns a list of NewsItem values into RecyclerView rows. Each item maps to one of five view
 * types, and each type has its own layout. Only headers and headlines bind data. Every headline
 * row gets its own ReutersNewsItemPresenter, which fills the row through the ReutersNewsItemView
 * setters. That presenter is disposed before it is bound again and when the row is recycled.
 */
package com.zenmeria.android.news

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ig.core.android.commons.view.inflate
import javax.inject.Inject
import javax.inject.Provider

/**
 * Rows of the news feed: section headers, headlines, the inline new-updates indicator and the
 * load-more progress or error row.
 */
class NewsAdapter @Inject constructor(
        private val presenterProvider: Provider<ReutersNewsItemPresenter>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Readable by callers but replaced only through setItems.
     */
    var items: List<NewsItem> = emptyList()
        private set

    /**
     * Swaps the list without notifying RecyclerView, so the caller has to send the change
     * notifications itself, for example by dispatching a DiffUtil result.
     */
    fun setItems(news: List<NewsItem>) {
        items = news
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when is exhaustive over NewsItem, so every item maps to exactly one of the five type
     * constants.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is NewsItem.Header -> TYPE_HEADER
        is NewsItem.News -> TYPE_NEWS
        NewsItem.FeedUpdatesIndicator -> TYPE_INDICATOR
        NewsItem.LoadMoreProgress -> TYPE_PROGRESS
        NewsItem.LoadMoreError -> TYPE_ERROR
    }

    /**
     * Any type other than the first four, which in practice is TYPE_ERROR, gets the load-more
     * error layout. Each new headline holder takes its own presenter from the provider.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_HEADER -> HeaderHolder(parent.inflate(R.layout.list_item_news_header))
        TYPE_NEWS -> NewsHolder(parent.inflate(R.layout.list_item_news), presenterProvider.get())
        TYPE_INDICATOR -> StaticHolder(parent.inflate(R.layout.list_item_news_feed_updates_indicator))
        TYPE_PROGRESS -> StaticHolder(parent.inflate(R.layout.list_item_news_load_more_progress))
        else -> StaticHolder(parent.inflate(R.layout.list_item_news_load_more_error))
    }

    /**
     * Indicator, progress and error rows are static layouts and need no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is NewsItem.Header -> (holder as HeaderHolder).bind(item)
            is NewsItem.News -> (holder as NewsHolder).bind(item.headline)
            else -> Unit
        }
    }

    /**
     * Stops the presenter's work once a headline row leaves the screen. Other holder types are
     * skipped by the safe cast.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? NewsHolder)?.presenter?.dispose()
    }

    private class StaticHolder(view: View) : RecyclerView.ViewHolder(view)

    private class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The header layout's root view must be a TextView, or this cast throws. The text comes
         * from the section type.
         */
        fun bind(header: NewsItem.Header) {
            (itemView as TextView).setText(when (header.type) {
                NewsType.TOP -> R.string.news_top_headlines
                NewsType.YOUR_FEED -> R.string.news_your_feed
            })
        }
    }

    /**
     * The holder itself is the view the presenter writes the title, source and time into.
     */
    private class NewsHolder(view: View, val presenter: ReutersNewsItemPresenter) :
            RecyclerView.ViewHolder(view), ReutersNewsItemView {
        private val titleView: TextView = view.findViewById(R.id.newsTitle)
        private val sourceView: TextView = view.findViewById(R.id.newsSource)
        private val timeView: TextView = view.findViewById(R.id.newsTime)

        fun bind(headline: Headline) {
            // The holder is reused for other headlines, so the previous binding is disposed before
            // the new one starts.
            presenter.dispose()
            presenter.bind(this, headline)
        }

        override fun setTitle(title: String) {
            titleView.text = title
        }

        override fun setSource(source: String) {
            sourceView.text = source
        }

        override fun setTime(time: String) {
            timeView.text = time
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_NEWS = 1
        const val TYPE_INDICATOR = 2
        const val TYPE_PROGRESS = 3
        const val TYPE_ERROR = 4
    }
}
