/*
 * Dagger scope annotation for bindings living as long as a PaymentsDemoComponent.
 */
package com.zenmeria.android.payments.di

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class PaymentsDemoScope
