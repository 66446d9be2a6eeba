package com.ig.android.core.payments.tracking

/**
 * The means of payment a tracked payment event was made with.
 */
enum class PaymentMethod {
    CREDIT_CARD,
    BANK_ACCOUNT,
    US_BANK_ACCOUNT,
    PAYPAL,
    VIRTUAL_PAYMENT
}
