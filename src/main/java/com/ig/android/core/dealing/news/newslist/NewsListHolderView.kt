/*
 * Row-level view through which a formatted update time is displayed.
 */
package com.ig.android.core.dealing.news.newslist

interface NewsListHolderView {
    fun setUpdateTime(time: String)
}
