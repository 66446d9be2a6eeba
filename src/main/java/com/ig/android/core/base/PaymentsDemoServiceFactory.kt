package com.ig.android.core.base

import javax.inject.Qualifier

/**
 * Annotates demo version of payments API service factory.
 */
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@Qualifier
annotation class PaymentsDemoServiceFactory
