package com.zenmeria.onboarding.customeragreements.network.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The agreements the client accepts.
 */
data class CustomerAgreementsRequest(
    @get:JsonProperty("agreements") val agreements: List<CustomerAgreement>
)
