/*
 * Keeps the order summary flag in step between the server and AccountPreferenceStorage. The server
 * value is fetched once, written to storage and cached, and observers then follow the stored flag.
 * Writes change storage first and then the server, with results reported through a SingleRequest.
 */
package com.zenmeria.android.accounts.settings

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.zenmeria.android.accounts.di.AccountsScope
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import javax.inject.Inject

@AccountsScope
class OrderSummaryPreferenceInteractor @Inject constructor(
    private val api: OrderSummaryPreferenceApi,
    private val accountPreferenceStorage: AccountPreferenceStorage
) {
    /**
     * Carries the outcome of each setOrderSummaryEnabled call to observeUpdateResult subscribers.
     */
    private val updateRequest = SingleRequest<Unit>()

    // Falls back to the locally stored value when the request fails
    private val orderSummary: Single<Boolean> = api.getOrderSummaryPreference()
        .map { it.showDmaSummaries }
        .doOnSuccess { enabled -> accountPreferenceStorage.setOrderSummariesEnabled(enabled) }
        .onErrorReturn {
            accountPreferenceStorage.isOrderSummariesEnabled()
        }
        .cache()

    /**
     * Emits the stored flag at once, then the storage stream after the cached fetch ends.
     * distinctUntilChanged removes repeats, so stored true and fetched true give a single true.
     */
    fun observeOrderSummary(): Observable<Boolean> {
        return orderSummary
            .observeOn(IgAndroidSchedulers.scheduler)
            .flatMapObservable { accountPreferenceStorage.observeOrderSummaries() }
            .startWith(accountPreferenceStorage.isOrderSummariesEnabled())
            .distinctUntilChanged()
    }

    /**
     * Storage is written before the request, so observers see the change without waiting for the
     * server.
     */
    fun setOrderSummaryEnabled(enabled: Boolean) {
        accountPreferenceStorage.setOrderSummariesEnabled(enabled)
        // Restores the previous local value if the update fails
        val request = api.updateOrderSummaryPreference(OrderSummaryRequest(enabled))
            .doOnError(Consumer { accountPreferenceStorage.setOrderSummariesEnabled(!enabled) })
        updateRequest.request(request)
    }

    fun observeUpdateResult(): Observable<Event<Unit>> = updateRequest.observe()
}
