package com.ig.android.core.payments.usbankaccount.deposit.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response for getting the company's bank details.
 *
 * @property bankAccountName            the name of the bank account.
 * @property bankAccountNumber          the bank account number.
 * @property bankAddress                the address of the bank.
 * @property bankName                   the name of the bank.
 * @property bankRoutingNumber          the bank routing number.
 * @property igAddress                  the address of the company.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiIgBankDetailsResponse(
    @param:JsonProperty("bankAccountName")
    val bankAccountName: String,
    @param:JsonProperty("bankAccountNumber")
    val bankAccountNumber: String,
    @param:JsonProperty("bankAddress")
    val bankAddress: String,
    @param:JsonProperty("bankName")
    val bankName: String,
    @param:JsonProperty("bankRoutingNumber")
    val bankRoutingNumber: String,
    @param:JsonProperty("igAddress")
    val igAddress: String
)
