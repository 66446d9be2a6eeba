/*
 * Loads news headlines for an epic and shares them as a stream of events through a
 * connection-aware cached request kept for the dealing scope. The first call builds the request,
 * and later calls reuse it, so every subscriber in that scope shares one result.
 */
package com.ig.android.core.dealing.news.interactor

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.di.DealingScope
import com.ig.android.core.dealing.news.gateway.NewsRepository
import com.ig.android.core.dealing.news.model.NewsHeadlineResponse
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import javax.inject.Inject

@DealingScope
class NewsHeadlineInteractor @Inject constructor(
    private val newsRepository: NewsRepository,
    private val networkConnectionObserver: NetworkConnectionObserver
) {

    private var headlineRequest: ConnectionAwareCachedRequest<NewsHeadlineResponse>? = null

    fun observeHeadlines(epic: String): Observable<Event<NewsHeadlineResponse>> {
        // The first call's epic fixes the request, so a later call with another epic still gets
        // the first epic's headlines.
        if (headlineRequest == null) {
            headlineRequest = ConnectionAwareCachedRequest(
                networkConnectionObserver = networkConnectionObserver,
                source = newsRepository.getHeadlines(epic)
            )
        }

        // The field was set just above and only this method writes it, so the non-null assertion
        // holds.
        return headlineRequest!!.observeEvents()
    }
}
