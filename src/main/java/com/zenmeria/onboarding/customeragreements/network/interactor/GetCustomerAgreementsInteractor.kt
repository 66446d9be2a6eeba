/*
 * Loads the agreements form for the logged-in client's locale and publishes the outcome through a
 * SingleRequest. Callers subscribe with observeResults and start work with loadCustomerAgreements,
 * and both use the same request field.
 */
package com.zenmeria.onboarding.customeragreements.network.interactor

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.zenmeria.onboarding.OnboardingAccountInfo
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsData
import com.zenmeria.onboarding.customeragreements.network.gateway.CustomerAgreementsRepository
import io.reactivex.Observable
import javax.inject.Inject

class GetCustomerAgreementsInteractor @Inject constructor(
        private val onboardingAccountInfoProvider: OnboardingAccountInfoProvider,
        private val repository: CustomerAgreementsRepository
) {
    private val request = SingleRequest<CustomerAgreementsData>()

    fun observeResults(): Observable<Event<CustomerAgreementsData>> = request.observe()

    fun loadCustomerAgreements() {
        // Waits for the first LoggedIn account info and skips other states. If the stream
        // completes without one, firstOrError fails the Single with NoSuchElementException before
        // any fetch happens.
        val single = onboardingAccountInfoProvider
                .observeAccountInfo()
                .ofType(OnboardingAccountInfo.LoggedIn::class.java)
                .firstOrError()
                .flatMap { repository.fetchCustomerAgreements(it.clientLocale) }

        request.request(single)
    }
}
