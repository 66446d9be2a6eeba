/*
 * Pairs the list of payment method variants with their metadata.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

data class PaymentMethodTypes(val types: List<PaymentMethodType>,
                              val metadata: PaymentMethodsMetadata)
