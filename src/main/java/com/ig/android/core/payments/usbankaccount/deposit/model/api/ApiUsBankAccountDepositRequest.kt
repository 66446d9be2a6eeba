package com.ig.android.core.payments.usbankaccount.deposit.model.api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model used to deposit funds into a US trading account.
 *
 * @property money       the amount to be deposited.
 */
internal data class ApiUsBankAccountDepositRequest(
    @get:JsonProperty("money")
    val money: UsBankAccountDepositMoney
)
