/*
 * Browses a market category tree and exposes the result as an event stream, rebuilt only when the
 * category id changes. buildCategoriesRequest asks the repository for a category and turns the
 * reply into BrowseMarketData. It wraps each market's rates with a transformer driven by
 * connectivitySubject, which markOnline and markOffline feed. observeCategories keeps one
 * ConnectionAwareCachedRequest in request for the current id and hands out its events.
 */
package com.zenmeria.android.markets.network.interactors

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.lifecycle.LifecycleSwitchTransformer
import com.ig.android.core.commons.request.Event
import com.ig.android.core.instruments.data.Rates
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.markets.di.MarketsListScope
import com.zenmeria.android.markets.network.gateway.BrowseMarketsRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@MarketsListScope
class BrowseMarketsInteractor @Inject constructor(
    private val browseMarketsRepository: BrowseMarketsRepository,
    private val networkConnectionObserver: NetworkConnectionObserver
) {
    private val connectivitySubject = BehaviorSubject.create<Boolean>()
    private val lifecycleSwitchTransformer =
        LifecycleSwitchTransformer<Rates>(connectivitySubject)

    private lateinit var request: ConnectionAwareCachedRequest<BrowseMarketData>

    private var lastCategoryId: String? = null

    /**
     * Picks the result by category count: none gives Markets, one descends into that child, and
     * two or more give Categories. For example, A holding only B, where B has no children, yields
     * B's markets.
     */
    private fun buildCategoriesRequest(categoryId: String): Single<BrowseMarketData> =
        browseMarketsRepository.browse(categoryId)
            .flatMap { markets ->
                when {
                    markets.categories.isEmpty() ->
                        Single.just(
                            BrowseMarketData.Markets(
                                markets.markets.map { market ->
                                    market.copy(rates = market.rates.compose(lifecycleSwitchTransformer))
                                }
                            )
                        )

                    // A single category is opened directly instead of being listed
                    markets.categories.size == 1 -> buildCategoriesRequest(markets.categories.first().id)

                    else -> Single.just(BrowseMarketData.Categories(markets.categories))
                }
            }

    fun observeCategories(categoryId: String): Observable<Event<BrowseMarketData>> {
        // lastCategoryId starts null, so the first call always assigns request before
        // observeEvents reads it; later calls with the same id reuse the existing request.
        if (categoryId != lastCategoryId) {
            request =
                ConnectionAwareCachedRequest(networkConnectionObserver, buildCategoriesRequest(categoryId))
            lastCategoryId = categoryId
        }

        return request.observeEvents()
    }

    fun markOnline() = connectivitySubject.onNext(true)

    fun markOffline() = connectivitySubject.onNext(false)
}
