/*
 * Submits the chosen agreement items through the repository and exposes the result as events from
 * this class's own SingleRequest. Subscribe with observeResults to see the outcome of each call to
 * sendCustomerAgreements.
 */
package com.zenmeria.onboarding.customeragreements.network.interactor

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsItem
import com.zenmeria.onboarding.customeragreements.network.gateway.CustomerAgreementsRepository
import io.reactivex.Observable
import javax.inject.Inject

class SendCustomerAgreementsInteractor @Inject constructor(
        private val repository: CustomerAgreementsRepository
) {
    private val request = SingleRequest<Unit>()

    fun observeResults(): Observable<Event<Unit>> = request.observe()

    fun sendCustomerAgreements(items: List<CustomerAgreementsItem>) {
        request.request(repository.sendCustomerAgreements(items))
    }
}
