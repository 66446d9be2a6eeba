/*
 * Fetches a category's instruments and unwraps the list from the nested results, passing API
 * errors through the Single.
 */
package com.zenmeria.android.markets.network.gateway

import io.reactivex.Single
import javax.inject.Inject

class ReferenceInstrumentsRepository @Inject constructor(
    private val api: ReferenceInstrumentsApi
) {
    fun loadInstruments(category: String): Single<List<ReferenceInstrument>> =
        api.markets(category)
            .map { it.results.instruments }
}
