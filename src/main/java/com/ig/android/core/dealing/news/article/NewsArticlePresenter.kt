/*
 * Drives the paged article screen. Attach stores the view and shows the first page and the page
 * count, page changes update that counter, and text-size changes reach the view as an icon. The
 * one disposable holds the text-size subscription, and detach disposes it. Detach also drops the
 * view, so later callbacks do nothing.
 */
package com.ig.android.core.dealing.news.article

import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.news.NewsTextSizeSettings
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

internal class NewsArticlePresenter @Inject constructor(
    private val newsTextSizeSettings: NewsTextSizeSettings
) {

    private var disposable: Disposable = Disposables.disposed()
    private var view: NewsArticleView? = null

    fun attach(view: NewsArticleView, position: Int, articleIds: List<String>) {
        this.view = view
        // Positions are zero-based here but shown one-based, so position 0 of five ids shows as 1
        // of 5.
        view.showPosition(position + 1, articleIds.size)
        view.showArticles(position, articleIds)
    }

    fun onPageChanged(position: Int, totalItems: Int) {
        view?.showPosition(position + 1, totalItems)
    }

    fun detach() {
        disposable = RxUtils.disposeSafely(disposable)
        view = null
    }

    fun observeTextSize() {
        disposable = newsTextSizeSettings.textSizeChanges().subscribe { view?.setTextSizeIcon(it.icon) }
    }

    fun release() {
        newsTextSizeSettings.changeTextSize()
    }

}
