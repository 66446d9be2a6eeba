/*
 * Passes calls straight to the news API; each Single makes its HTTP request only when subscribed,
 * as Retrofit's RxJava adapter works.
 */
package com.ig.android.core.dealing.news.gateway

import com.ig.android.core.dealing.news.model.NewsArticle
import com.ig.android.core.dealing.news.model.NewsHeadlineResponse
import io.reactivex.Single
import javax.inject.Inject

class NewsRepository @Inject constructor(private val newsApi: NewsApi) {

    fun getHeadlines(epic: String): Single<NewsHeadlineResponse> = newsApi.getHeadlines(epic)

    fun getArticle(id: String): Single<NewsArticle> = newsApi.getArticle(id)
}
