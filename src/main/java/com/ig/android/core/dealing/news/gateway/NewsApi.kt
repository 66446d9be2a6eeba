/*
 * Retrofit endpoints for news headlines of an epic, sent as a query parameter, and for one story,
 * with its id placed in the path.
 */
package com.ig.android.core.dealing.news.gateway

import com.ig.android.core.dealing.news.model.NewsArticle
import com.ig.android.core.dealing.news.model.NewsHeadlineResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsApi {

    @GET("research/news/headlines")
    fun getHeadlines(@Query("epic") epic: String): Single<NewsHeadlineResponse>

    @GET("research/news/stories/{id}")
    fun getArticle(@Path("id") id: String): Single<NewsArticle>
}
