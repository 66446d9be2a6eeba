/*
 * Fetches the client's accounts from ClientDetailsApi and turns each one into an AccountDetails
 * whose name carries the product label from AccountTypeParser. The results are delivered as the
 * events of a ConnectionAwareCachedRequest.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Loads the client's accounts for the transfer pickers, again once the connection comes back
 * after a failure.
 */
class ClientDataInteractor @Inject constructor(
    private val api: ClientDetailsApi,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val accountTypeParser: AccountTypeParser
) {

    /**
     * Each call builds its own ConnectionAwareCachedRequest around the API call.
     */
    fun fetchAccounts(clientType: String, demoClient: Boolean): Observable<Event<List<AccountDetails>>> =
        ConnectionAwareCachedRequest(
            networkConnectionObserver,
            api.getClientAccounts().map { response -> response.accounts.map { it.toAccountDetails() } }
        ).observeEvents()

    private fun ApiClientAccount.toAccountDetails(): AccountDetails {
        val type = accountTypeParser.parse(productCode)
        // With no label the name stays bare. For example, "Main" with code CFD becomes "Main ("
        // plus the CFD label plus ")", while a null productCode gives "Main" alone.
        val name = if (type.isEmpty()) accountName else "$accountName ($type)"
        return AccountDetails(accountId, name, currencyIsoCode)
    }
}
