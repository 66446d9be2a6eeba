/*
 * Maps the withdrawal presentation JSON to an object that holds verification and bank-details
 * flags, a result string, optional bank details, a minimum withdrawal amount and a surcharge.
 */
package com.ig.android.core.payments.usbankaccount.withdrawal.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.payments.usbankaccount.model.api.ApiUsBankAccountDetails
import java.math.BigDecimal

/**
 * Unknown keys are ignored, and the bank details are read from the JSON key usBankDto.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiUsBankAccountWithdrawalPresentationDetails(
    @param:JsonProperty("verified") val verified: Boolean,
    @param:JsonProperty("hasBankDetails") val hasBankDetails: Boolean,
    @param:JsonProperty("result") val result: String,
    @param:JsonProperty("usBankDto") val bankAccountDetails: ApiUsBankAccountDetails?,
    @param:JsonProperty("minWithdrawalAmount") val minWithdrawalAmount: ApiUsBankAccountMoney?,
    @param:JsonProperty("surcharge") val surcharge: BigDecimal?,
)
