package com.zenmeria.onboarding.customeragreements.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One section of the agreements form.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerAgreementsFieldResponse(
    @JsonProperty("items") val items: List<CustomerAgreementsItemResponse>?
)
