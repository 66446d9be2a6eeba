package com.zenmeria.android.news

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Headlines of the news tab: the user's feed, the top stories, and older pages of the feed.
 */
interface NewsApi {

    @GET("/deal/news/headlines")
    fun allNews(): Single<NewsResponse>

    @GET("/deal/news/headlines/top")
    fun topNews(): Single<NewsResponse>

    @GET("/deal/news/headlines/older")
    fun moreNews(@Query("lastNewsId") lastNewsId: String): Single<NewsResponse>
}
