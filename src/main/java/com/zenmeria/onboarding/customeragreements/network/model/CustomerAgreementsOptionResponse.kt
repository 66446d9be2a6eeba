package com.zenmeria.onboarding.customeragreements.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * What the client sees of one agreement: its name and text, the document behind it, the label of
 * its tick box, whether it must be accepted and how many days are left to accept it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerAgreementsOptionResponse(
    @JsonProperty("title") val title: String?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("label") val label: String?,
    @JsonProperty("url") val url: String?,
    @JsonProperty("daysLeft") val daysLeft: Int,
    @JsonProperty("required") val required: Boolean
)
