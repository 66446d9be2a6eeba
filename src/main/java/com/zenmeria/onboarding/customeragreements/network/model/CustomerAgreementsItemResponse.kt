package com.zenmeria.onboarding.customeragreements.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One agreement, under the id that accepting it sends back.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerAgreementsItemResponse(
    @JsonProperty("id") val id: Long,
    @JsonProperty("options") val options: List<CustomerAgreementsOptionResponse>?
)
