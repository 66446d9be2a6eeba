/*
 * One accepted agreement, sent by id inside CustomerAgreementsRequest.
 */
package com.zenmeria.onboarding.customeragreements.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class CustomerAgreement(
    @get:JsonProperty("id") val id: Long
)
