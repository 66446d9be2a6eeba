/*
 * Dagger scope annotation for bindings living as long as a PaymentMethodComponent.
 */
package com.zenmeria.android.payments.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentMethodScope
