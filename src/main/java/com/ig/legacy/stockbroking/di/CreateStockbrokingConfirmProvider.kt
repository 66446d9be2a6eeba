/*
 * JSR-330 qualifier, kept at runtime, separating one binding from same-type bindings.
 */
package com.ig.legacy.stockbroking.di

import javax.inject.Qualifier

import kotlin.annotation.MustBeDocumented

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class CreateStockbrokingConfirmProvider
