/*
 * Exposes the account-opening URL as a stream of request events. It wraps the repository's Single
 * in a ConnectionAwareCachedRequest tied to the network connection observer.
 */
package com.zenmeria.onboarding.createaccount.action

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.onboarding.createaccount.gateway.AccountUrl
import io.reactivex.Observable
import javax.inject.Inject

class AccountOpeningUrlInteractor @Inject constructor(
        repository: AccountUrlsRepository,
        networkConnectionObserver: NetworkConnectionObserver
) {

    /**
     * Built once per interactor, so every observeAccountUrl call reads the same request object;
     * the repository's Single is fetched at construction time.
     */
    private val cachedRequest: ConnectionAwareCachedRequest<AccountUrl> =
            ConnectionAwareCachedRequest(networkConnectionObserver, repository.accountUrl)

    fun observeAccountUrl(): Observable<Event<AccountUrl>> = cachedRequest.observeEvents()
}
