/*
 * Pairs the entered deposit amount text with the PayPal method's details.
 */
package com.zenmeria.android.payments.paypal.deposit

import com.zenmeria.android.payments.paypal.PayPalDetails

data class DepositModel(
    val amount: String,
    val details: PayPalDetails
)
