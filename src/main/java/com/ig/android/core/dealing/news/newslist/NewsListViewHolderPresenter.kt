/*
 * Formats a headline's update time with IsoDateFormatter and passes the text to the row view
 * through NewsListHolderView.
 */
package com.ig.android.core.dealing.news.newslist

import com.ig.android.core.dealing.news.IsoDateFormatter
import com.ig.android.core.dealing.news.model.NewsHeadline
import javax.inject.Inject

class NewsListViewHolderPresenter @Inject constructor(
    private val isoDateFormatter: IsoDateFormatter
) {

    fun bindUpdateTime(view: NewsListHolderView, newsHeadline: NewsHeadline) =
        view.setUpdateTime(isoDateFormatter.format(newsHeadline.updateTime))
}
