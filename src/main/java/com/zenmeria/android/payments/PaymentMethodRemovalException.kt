/*
 * logMessage becomes the exception message, and errorMessage is kept as a separate property.
 */
package com.zenmeria.android.payments

class PaymentMethodRemovalException(
    logMessage: String,
    val errorMessage: String
) : Exception(logMessage)
