/*
 * These are the row kinds in the news list. Header equality by type lets the fragment locate the
 * YOUR_FEED header.
 */
package com.zenmeria.android.news

sealed class NewsItem {
    data class Header(val type: NewsType) : NewsItem()
    data class News(val headline: Headline, val type: NewsType) : NewsItem()
    object LoadMoreProgress : NewsItem()
    object LoadMoreError : NewsItem()
    object FeedUpdatesIndicator : NewsItem()
}
