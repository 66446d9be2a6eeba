/*
 * Currency written by Jackson inside a deposit's money, defaulting to US dollars.
 */
package com.ig.android.core.payments.usbankaccount.deposit.model.api

import com.fasterxml.jackson.annotation.JsonProperty

internal class UsBankAccountDepositCurrency(
    @get:JsonProperty("isoCode")
    val isoCode: String = "USD",
    @get:JsonProperty("symbol")
    val symbol: String = "$"
)
