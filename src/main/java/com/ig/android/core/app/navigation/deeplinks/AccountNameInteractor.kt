/*
 * Turns cached client-details responses into an account's display name, delivered as a stream of
 * Event values. One ConnectionAwareCachedRequest is built at construction from the network
 * observer and the client-details call. Each observeAccountName call reads events from that
 * request and converts the response to a Client with clientMapper. It then picks the account by id
 * and hands it to the parser to get the string.
 */
package com.ig.android.core.app.navigation.deeplinks

import com.ig.android.core.app.navigation.deeplinks.di.DeeplinkScope
import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.base.eventMap
import com.ig.android.core.commons.request.Event
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.legacy.android.ui.framework.parser.AccountNameAndTypeParser
import com.ig.legacy.endpoint.dealingrest.account.detail.AccountNameAndType
import com.ig.legacy.myaccounts.client.ClientDetailsNetworkGateway
import com.ig.legacy.myaccounts.client.model.Client
import com.ig.legacy.myaccounts.client.model.mapper.ClientMapper

import io.reactivex.Observable

import javax.inject.Inject

@DeeplinkScope
class AccountNameInteractor @Inject constructor(
    private val parser: AccountNameAndTypeParser,
    private val clientMapper: ClientMapper,
    networkConnectionObserver: NetworkConnectionObserver,
    clientDetailsApi: ClientDetailsNetworkGateway.ClientDetailsApi
) {

    /**
     * Built once per interactor, so every observeAccountName call on this instance reads from this
     * one request instead of starting its own.
     */
    private val cachedRequest = ConnectionAwareCachedRequest(
        networkConnectionObserver,
        clientDetailsApi.clientDetails
    )

    /**
     * Pairs the client's type with the first account whose accountId equals the given id exactly.
     * If no account matches, first throws NoSuchElementException, so an unknown id fails the
     * mapping instead of producing a default.
     */
    private fun findAccountNameAndType(
        client: Client,
        accountId: String
    ): AccountNameAndType {

        return AccountNameAndType(
            client.clientType,
            client.accounts.first { it.accountId == accountId }
        )
    }

    /**
     * The accountId is used only in the last step, so calls with different ids read the same
     * cached response and differ only in which account is selected.
     */
    fun observeAccountName(accountId: String): Observable<Event<String>> =
        cachedRequest
            .observeEvents()
            .eventMap(clientMapper::toModel)
            .eventMap { client ->
                parser.parse(
                    findAccountNameAndType(client, accountId)
                )
            }
}
