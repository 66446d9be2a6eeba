/*
 * Callbacks for the article pager screen: which pages to show, the position label and the
 * text-size icon.
 */
package com.ig.android.core.dealing.news.article

interface NewsArticleView {

    fun showArticles(position: Int, articleIds: List<String>)

    fun showPosition(position: Int, totalItems: Int)

    fun setTextSizeIcon(icon: Int)

}
