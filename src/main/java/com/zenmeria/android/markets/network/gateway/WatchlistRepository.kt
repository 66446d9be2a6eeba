/*
 * Source of watchlists as models, picked per account type by WatchlistRepositoryFactory.
 */
package com.zenmeria.android.markets.network.gateway

import com.zenmeria.android.markets.network.models.WatchlistModel
import io.reactivex.Single

interface WatchlistRepository {

    fun getWatchlists(): Single<List<WatchlistModel>>
}
