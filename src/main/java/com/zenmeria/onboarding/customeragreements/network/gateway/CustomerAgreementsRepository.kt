/*
 * Wraps the agreements API so callers work with app-level models. Fetched responses pass through
 * the response mapper, and items to send are reduced to their ids before posting.
 */
package com.zenmeria.onboarding.customeragreements.network.gateway

import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsData
import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsItem
import com.zenmeria.onboarding.customeragreements.network.mapper.CustomerAgreementsResponseMapper
import com.zenmeria.onboarding.customeragreements.network.model.CustomerAgreement
import com.zenmeria.onboarding.customeragreements.network.model.CustomerAgreementsRequest
import io.reactivex.Single
import javax.inject.Inject

class CustomerAgreementsRepository @Inject constructor(
        private val responseMapper: CustomerAgreementsResponseMapper,
        private val api: CustomerAgreementsApi
) {

    fun fetchCustomerAgreements(locale: String): Single<CustomerAgreementsData> = api
            .getCustomerAgreements(locale)
            .map(responseMapper::map)

    /**
     * Each item contributes only its id, so items that share an id, as options of one field item
     * do, become repeated entries. toSingleDefault turns the body-less completion into Unit so the
     * result fits a Single-based request.
     */
    fun sendCustomerAgreements(items: List<CustomerAgreementsItem>): Single<Unit> = api
            .sendCustomerAgreements(CustomerAgreementsRequest(items.map { CustomerAgreement(it.id) }))
            .toSingleDefault(Unit)
}
