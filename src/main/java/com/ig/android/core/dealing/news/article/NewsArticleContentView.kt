/*
 * Callbacks an article content screen gets to show HTML or an error, clear itself, and show
 * loading, bookmark and text-size state.
 */
package com.ig.android.core.dealing.news.article

interface NewsArticleContentView {

    fun showContent(htmlContent: String)

    fun showError(errorMessage: String)

    fun clearContent()

    fun setLoading(loading: Boolean)

    fun setBookmarked(bookmarked: Boolean)

    fun setTextSize(textSize: Int)
}
