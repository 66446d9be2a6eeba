/*
 * Names the two directions a payment method list can serve: money in or money out.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

enum class PaymentMethod {
    DEPOSIT, WITHDRAWAL
}
