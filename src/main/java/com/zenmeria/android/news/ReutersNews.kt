/*
 * Holds loaded news, whether older news exists, and the subscriptions for live updates.
 */
package com.zenmeria.android.news

data class ReutersNews(
    val news: List<NewsItem>,
    val moreOlderNewsAvailable: Boolean,
    val subscriptions: List<NewsSubscription>
)
