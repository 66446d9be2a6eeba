/*
 * Builds a Data value from the instrument, the first KID URL and the account type. It then streams
 * events from one connection-aware request that is shared across calls.
 */
package com.ig.android.core.dealing.marketinfo.network.interactor

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.deal.InstrumentWithName
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.marketinfo.kid.network.interactor.KeyInformationDocumentsInteractor
import com.ig.android.core.dealing.marketinfo.model.MarketInfo
import com.ig.android.core.dealing.marketinfo.network.gateway.MarketInfoRepository
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Provide market info data specifically fetched for the [InstrumentWithName], reusing the cached request once it is built
 */
@DealScope
class MarketInfoInteractor
@Inject
constructor(private val repository: MarketInfoRepository,
            private val accountInfoProvider: DealingAccountInfoProvider,
            private val networkConnectionObserver: NetworkConnectionObserver,
            private val kidInteractor: KeyInformationDocumentsInteractor,
            private val instrumentDataStream: Single<InstrumentWithName>) {

    // Null until the first streamMarketInfo subscription reaches flatMapObservable; once set,
    // later calls reuse it whatever epic or data they pass.
    private var cachedRequest: ConnectionAwareCachedRequest<MarketInfo>? = null

    private fun buildCachedRequest(data: Data, epic: String) = ConnectionAwareCachedRequest(
            networkConnectionObserver,
            repository.fetchMarketInfo(data, epic)
    )

    // The instrument Single resolves first, and then only the first value of the KID URL stream is
    // taken. firstOrError makes this step fail if that stream completes without a value. Data is
    // built on every subscription, even when an existing request is reused.
    fun streamMarketInfo(epic: String): Observable<Event<MarketInfo>> = instrumentDataStream
            .flatMap { instrument ->
                kidInteractor.observeUrl()
                        .firstOrError()
                        .map {
                            // Stockbroking is true only for AccountType.Stockbroking accounts, and
                            // mtfAvailable takes the instrument's isTradeable() result.
                            Data(it, instrument.isTradeable(), accountInfoProvider.accountType is AccountType.Stockbroking)
                        }
            }
            .flatMapObservable { data ->
                (cachedRequest ?: buildCachedRequest(data, epic).also { cachedRequest = it }).observeEvents()
            }
}
