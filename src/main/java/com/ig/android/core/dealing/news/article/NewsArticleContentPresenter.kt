/*
 * Binds one article page to two streams, the article request and the text size, and keeps both in
 * one CompositeDisposable. detach clears it and drops the view. Using clear rather than dispose
 * lets the same presenter be attached again.
 */
package com.ig.android.core.dealing.news.article

import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.news.NewsTextSizeSettings
import com.ig.android.core.dealing.news.interactor.NewsArticleInteractor
import com.ig.android.core.dealing.news.model.NewsArticle
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject

/**
 * Loads one article page and follows the chosen text size.
 */
internal class NewsArticleContentPresenter @Inject constructor(
    private val interactor: NewsArticleInteractor,
    private val textSizeSettings: NewsTextSizeSettings,
    private val stringResolver: StringResolver
) {

    private val disposables = CompositeDisposable()
    private var view: NewsArticleContentView? = null

    fun attach(view: NewsArticleContentView, articleId: String) {
        this.view = view
        interactor.observeArticle(articleId)
            .subscribeWith(RequestObserver.builder<NewsArticle>()
                .onLoading {
                    // A new load first wipes the old page and error. When loading ends, only the
                    // spinner is hidden and the content is left in place.
                    if (it) this.view?.clearContent()
                    this.view?.setLoading(it)
                }
                .onData { this.view?.showContent(it.body) }
                .onError {
                    Timber.e(it)
                    this.view?.showError(stringResolver.getString(R.string.news_article_error))
                }
                .build())
            .addTo(disposables)
        // The settings emit from a BehaviorSubject, so the current size arrives at once; for
        // example, MEDIUM sets a zoom of 125.
        textSizeSettings.textSizeChanges()
            .subscribe { this.view?.setTextSize(it.zoomPercent) }
            .addTo(disposables)
    }

    fun detach() {
        disposables.clear()
        view = null
    }
}
