/*
 * Loads one news article and shares it as a stream of events through a connection-aware cached
 * request. The request is built once, on the first call, and later calls reuse it. The interactor
 * lives in the child scope, so each child component keeps its own request.
 */
package com.ig.android.core.dealing.news.interactor

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.news.di.NewsChildScope
import com.ig.android.core.dealing.news.gateway.NewsRepository
import com.ig.android.core.dealing.news.model.NewsArticle
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import javax.inject.Inject

@NewsChildScope
internal class NewsArticleInteractor @Inject constructor(
    private val newsRepository: NewsRepository,
    private val networkConnectionObserver: NetworkConnectionObserver
) {

    private var articleRequest: ConnectionAwareCachedRequest<NewsArticle>? = null

    fun observeArticle(id: String): Observable<Event<NewsArticle>> {
        // The first call's id fixes the request, so a later call with another id still gets events
        // for the first article.
        if (articleRequest == null) {
            articleRequest = ConnectionAwareCachedRequest(
                networkConnectionObserver = networkConnectionObserver,
                source = newsRepository.getArticle(id)
            )
        }

        // The field was set just above and only this method writes it, so the non-null assertion
        // holds.
        return articleRequest!!.observeEvents()
    }
}
