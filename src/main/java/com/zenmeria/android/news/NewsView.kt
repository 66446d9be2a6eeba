/*
 * Screen contract for the news list: loading, content, empty and error states, a feed-updates
 * indicator with its click stream, and diff-driven rendering.
 */
package com.zenmeria.android.news

import androidx.recyclerview.widget.DiffUtil
import io.reactivex.Observable

interface NewsView {
    fun setLoadingVisible(visible: Boolean)
    fun setNewsVisible(visible: Boolean)
    fun setEmptyVisible(visible: Boolean)
    fun setErrorVisible(visible: Boolean)

    fun setFeedUpdatesIndicatorVisible(visible: Boolean)
    fun scrollToYourFeed()

    fun feedUpdatesIndicatorClicks(): Observable<Unit>

    fun showNews(content: List<NewsItem>, diffResult: DiffUtil.DiffResult?)
}
