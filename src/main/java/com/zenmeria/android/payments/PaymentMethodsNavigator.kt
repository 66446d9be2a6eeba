/*
 * Holds a single navigation action to the payment methods screen.
 */
package com.zenmeria.android.payments

interface PaymentMethodsNavigator {
    fun navigateToPaymentMethods()
}
