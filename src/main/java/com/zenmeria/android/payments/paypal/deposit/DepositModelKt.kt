/*
 * Builds the SDK's PayPal deposit model from the screen's input: currency and minimum and maximum
 * limits come from the PayPal details, and the amount text is turned into a BigDecimal through
 * toBigDecimalOrZero.
 */
@file:JvmName("DepositModelKt")

package com.zenmeria.android.payments.paypal.deposit

import com.ig.android.core.base.toBigDecimalOrZero
import com.ig.android.core.payments.paypal.deposit.model.PayPalDepositLimits
import com.ig.android.core.payments.paypal.deposit.model.PayPalDepositModel

fun DepositModel.toSdkDepositModel(): PayPalDepositModel =
    PayPalDepositModel(
        currency = details.currencyIsoCode,
        amount = amount.toBigDecimalOrZero(),
        depositLimits = PayPalDepositLimits(
            minimumAmount = details.minAmount,
            maximumAmount = details.maxAmount
        )
    )
