package com.zenmeria.android.payments.di

import javax.inject.Scope

/**
 * Runtime-retained scope for TransferFundsComponent bindings.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TransferFundsScope
