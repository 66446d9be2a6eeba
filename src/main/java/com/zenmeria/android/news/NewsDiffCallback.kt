/*
 * Tells RecyclerView's DiffUtil how an old and a new list of NewsItem entries differ, so only
 * changed rows are rebound or animated. Identity is judged first by areItemsTheSame, and DiffUtil
 * asks areContentsTheSame only for pairs that passed it.
 */
package com.zenmeria.android.news

import androidx.recyclerview.widget.DiffUtil
import com.zenmeria.android.news.NewsItem.FeedUpdatesIndicator
import com.zenmeria.android.news.NewsItem.Header
import com.zenmeria.android.news.NewsItem.LoadMoreError
import com.zenmeria.android.news.NewsItem.LoadMoreProgress
import com.zenmeria.android.news.NewsItem.News

/**
 * Takes the new list first and the old list second, so swapping the arguments at the call site
 * would invert the diff.
 */
class NewsDiffCallback(private val newNews: List<NewsItem>,
                       private val oldNews: List<NewsItem>) : DiffUtil.Callback() {

    override fun getNewListSize() = newNews.size

    override fun getOldListSize() = oldNews.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val old = oldNews[oldPosition]
        val new = newNews[newPosition]

        // Headers match by type, and news rows also need the same headline id, so a story whose
        // type changes counts as a removal plus an insertion. Each of the three singleton items
        // matches only itself.
        return when (new) {
            is Header -> old is Header && new.type == old.type
            is News -> old is News && new.type == old.type && new.headline.id == old.headline.id
            FeedUpdatesIndicator -> old is FeedUpdatesIndicator
            LoadMoreProgress -> old is LoadMoreProgress
            LoadMoreError -> old is LoadMoreError
        }
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val old = oldNews[oldPosition]
        val new = newNews[newPosition]

        // Non-news rows have no content to compare, so once identity matches they never rebind.
        // News rows rebind only when headline.headline differs.
        return when (new) {
            is Header,
            FeedUpdatesIndicator,
            LoadMoreProgress,
            LoadMoreError -> true
            is News -> old is News && new.headline.headline == old.headline.headline
        }
    }
}
