package com.zenmeria.onboarding.customeragreements.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The agreements form the client has still to accept; every part may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerAgreementsResponse(
    @JsonProperty("title") val title: String?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("fields") val fields: List<CustomerAgreementsFieldResponse>?
)
