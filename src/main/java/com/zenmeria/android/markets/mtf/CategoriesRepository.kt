/*
 * Builds the watchlist list by combining finder-gateway categories with the default system
 * watchlist from WatchlistApi. The two requests are joined with zipWith. Categories become
 * WatchlistModels keyed by Id.CategoryId. The watchlist response gives at most one default entry,
 * wrapped as an Optional. The combined list puts that entry, if present, before all categories,
 * and it fails if either request fails.
 */
package com.zenmeria.android.markets.mtf

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.zenmeria.android.markets.network.gateway.WatchlistApi
import com.zenmeria.android.markets.network.gateway.WatchlistRepository
import com.zenmeria.android.markets.network.mappers.WatchlistResponseToModelMapper
import com.zenmeria.android.markets.network.models.Id
import com.zenmeria.android.markets.network.models.WatchlistModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import javax.inject.Inject

class CategoriesRepository @Inject constructor(private val categoriesApi: CategoriesApi,
                                               private val watchlistApi: WatchlistApi,
                                               private val watchlistMapper: WatchlistResponseToModelMapper) : WatchlistRepository {
    /**
     * Stateless mapper that turns each Category into a WatchlistModel, using the code as the id
     * and the display name as the name, in the server's order.
     */
    private object WatchlistModelMapper: Function<CategoriesResults, List<WatchlistModel>> {
        override fun apply(response: CategoriesResults): List<WatchlistModel> {
            return response.results.categories.map {
                WatchlistModel(id = Id.CategoryId(it.code),
                        name = it.name)
            }
        }
    }

    /**
     * Turns an Optional into a list of zero or one items so it can be prepended to the categories
     * with +.
     */
    private fun <T : Any> Optional<T>.toList(): List<T> {
        val value = orNull()
        return if (value != null) {
            listOf(value)
        } else {
            emptyList()
        }
    }

    private fun getCategoryWatchlists(): Single<List<WatchlistModel>> {
        return categoriesApi
                .categories()
                .map(WatchlistModelMapper)
    }

    private fun getSelectedWatchlist(): Single<Optional<WatchlistModel>> {
        return watchlistApi.getWatchlists()
                .map { watchlists ->
                    val watchlistResponse = watchlists.firstOrNull { it.defaultSystemWatchlist }
                    // Only the first default system watchlist is used. If there is none, Empty is
                    // emitted and the result is categories only.
                    return@map watchlistResponse?.let { response -> optionalOf(watchlistMapper.toWatchlistModel(response)) } ?: Empty
                }
    }

    override fun getWatchlists(): Single<List<WatchlistModel>> {
        // zipWith waits for both Singles. For example, a default watchlist W and categories [A, B]
        // give [W, A, B], and no default gives [A, B].
        return getCategoryWatchlists().zipWith(getSelectedWatchlist(),
                BiFunction { categories, optionalWatchlist ->
                    return@BiFunction optionalWatchlist.toList() + categories

                })
    }

}
