/*
 * Chooses which WatchlistRepository serves an account. Both candidates are injected up front, so
 * choosing one creates nothing new.
 */
package com.zenmeria.android.markets.network.gateway

import com.ig.android.core.base.AccountType
import com.zenmeria.android.markets.mtf.CategoriesRepository
import javax.inject.Inject

class WatchlistRepositoryFactory @Inject constructor(
    private val categoriesRepository: CategoriesRepository,
    private val watchlistRepositoryImpl: WatchlistRepositoryImpl,
) {
    /**
     * Only AccountType.Mtf gets the categories repository, and every other account type gets the
     * API-backed implementation.
     */
    fun getRepository(accountType: AccountType): WatchlistRepository =
        if (accountType == AccountType.Mtf) categoriesRepository
        else watchlistRepositoryImpl
}
