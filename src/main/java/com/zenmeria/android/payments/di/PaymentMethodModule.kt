/*
 * Binds the navigation and completion-event interfaces of the payment method screens to
 * PaymentsInternalNavigator.
 */
package com.zenmeria.android.payments.di

import com.zenmeria.android.payments.AdditionalPaymentItemNavigator
import com.zenmeria.android.payments.PaymentActionCompletedEvents
import com.zenmeria.android.payments.PaymentItemNavigator
import com.zenmeria.android.payments.PaymentMethodsNavigator
import com.zenmeria.android.payments.PaymentsInternalNavigator
import dagger.Binds
import dagger.Module

/**
 * Each navigator interface of the payment method screens is the one PaymentsInternalNavigator of
 * the scope.
 */
@Module
abstract class PaymentMethodModule {

    @Binds abstract fun bindPaymentMethodsNavigator(navigator: PaymentsInternalNavigator): PaymentMethodsNavigator

    @Binds abstract fun bindPaymentItemNavigator(navigator: PaymentsInternalNavigator): PaymentItemNavigator

    @Binds abstract fun bindAdditionalPaymentItemNavigator(navigator: PaymentsInternalNavigator): AdditionalPaymentItemNavigator

    /**
     * All four interfaces delegate to PaymentsInternalNavigator, so changing how that type is
     * provided changes every one of them at once.
     */
    @Binds abstract fun bindPaymentActionCompletedEvents(navigator: PaymentsInternalNavigator): PaymentActionCompletedEvents
}
