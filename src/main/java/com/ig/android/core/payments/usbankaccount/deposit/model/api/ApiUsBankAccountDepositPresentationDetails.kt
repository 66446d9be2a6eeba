package com.ig.android.core.payments.usbankaccount.deposit.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.payments.usbankaccount.model.api.ApiUsBankAccountDetails

/**
 * @property verified               true or false, if the bank account is verified.
 * @property hasBankDetails         true if has bank account details, false if not.
 * @property result                 the result of the request.
 * @property bankAccountDetails     bank account details for displaying on the deposit form.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiUsBankAccountDepositPresentationDetails(

    @param:JsonProperty("verified")
    val verified: Boolean,

    @param:JsonProperty("hasBankDetails")
    val hasBankDetails: Boolean,

    @param:JsonProperty("result")
    val result: String,

    @param:JsonProperty("usBankDto")
    val bankAccountDetails: ApiUsBankAccountDetails?
)
