package com.zenmeria.android.payments.di

import dagger.Module

/**
 * Empty module with no bindings yet.
 */
@Module
abstract class PaymentMethodModule
