package com.zenmeria.android.news

/**
 * Both lists name the same headline when type and id match.
 */
private fun NewsItem.News.isSameNews(other: NewsItem) =
        other is NewsItem.News && other.type == type && other.headline.id == headline.id

internal fun List<NewsItem>.containsNews(news: NewsItem.News): Boolean = any { news.isSameNews(it) }

/**
 * Headlines already listed are updated in place; new ones go to the top of their section, whose
 * header is added when missing. Pending feed updates show as one indicator row under the feed
 * header.
 */
internal fun List<NewsItem>.mergeNews(news: List<NewsItem>, accumulated: List<NewsItem.News>): List<NewsItem> {
    val result = filter { it != NewsItem.FeedUpdatesIndicator }.toMutableList()
    val fresh = mutableListOf<NewsItem.News>()
    for (item in news.filterIsInstance<NewsItem.News>()) {
        val index = result.indexOfFirst { item.isSameNews(it) }
        if (index >= 0) result[index] = item else fresh += item
    }
    for (type in NewsType.values()) {
        val items = fresh.filter { it.type == type }
        if (items.isEmpty()) continue
        var header = result.indexOf(NewsItem.Header(type))
        if (header < 0) {
            header = if (type == NewsType.TOP) 0
            else result.indexOfFirst { it != NewsItem.Header(NewsType.TOP) && !(it is NewsItem.News && it.type == NewsType.TOP) }
                    .takeIf { it >= 0 } ?: result.size
            result.add(header, NewsItem.Header(type))
        }
        result.addAll(header + 1, items)
    }
    if (accumulated.isNotEmpty()) {
        val feedHeader = result.indexOf(NewsItem.Header(NewsType.YOUR_FEED))
        val position = if (feedHeader >= 0) feedHeader + 1
        else result.indexOfFirst { it != NewsItem.Header(NewsType.TOP) && !(it is NewsItem.News && it.type == NewsType.TOP) }
                .takeIf { it >= 0 } ?: result.size
        result.add(position, NewsItem.FeedUpdatesIndicator)
    }
    return result
}

/**
 * A pending update for a headline already pending replaces it.
 */
internal fun List<NewsItem.News>.appendNews(news: NewsItem.News): List<NewsItem.News> =
        filterNot { news.isSameNews(it) } + news

/**
 * An older page goes at the end, in place of the load-more progress or error row.
 */
internal fun List<NewsItem>.appendNews(news: List<NewsItem.News>): List<NewsItem> =
        filterNot { it == NewsItem.LoadMoreProgress || it == NewsItem.LoadMoreError } + news

internal fun List<NewsItem>.addItems(removed: NewsItem, added: NewsItem): List<NewsItem> =
        filterNot { it == removed } + added
