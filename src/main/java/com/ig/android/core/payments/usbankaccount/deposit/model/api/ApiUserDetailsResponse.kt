/*
 * Holds a user's name and account id read by Jackson from JSON.
 */
package com.ig.android.core.payments.usbankaccount.deposit.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON fields are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiUserDetailsResponse(
    @param:JsonProperty("firstname")
    val firstName: String,
    @param:JsonProperty("surname")
    val lastName: String,
    @param:JsonProperty("accountId")
    val accountId: String
)
