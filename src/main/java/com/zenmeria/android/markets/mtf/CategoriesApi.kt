/*
 * Retrofit endpoint that fetches all categories as one Single result.
 */
package com.zenmeria.android.markets.mtf

import io.reactivex.Single
import retrofit2.http.GET

interface CategoriesApi {
    @GET("/findergateway/v1/categories")
    fun categories(): Single<CategoriesResults>
}
