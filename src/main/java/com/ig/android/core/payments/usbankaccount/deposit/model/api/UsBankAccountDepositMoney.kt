package com.ig.android.core.payments.usbankaccount.deposit.model.api

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Model of the money to deposit.
 *
 * @property amount      the amounts to transfer.
 * @property currency     the currency of the amounts to deposit.
 */
internal data class UsBankAccountDepositMoney(
    @get:JsonProperty("amount")
    val amount: BigDecimal,
    @get:JsonProperty("currency")
    val currency: UsBankAccountDepositCurrency = UsBankAccountDepositCurrency()
)
