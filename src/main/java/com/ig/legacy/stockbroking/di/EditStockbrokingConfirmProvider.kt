/*
 * A second qualifier, distinguishing another binding of the same type.
 */
package com.ig.legacy.stockbroking.di

import javax.inject.Qualifier

import kotlin.annotation.MustBeDocumented

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class EditStockbrokingConfirmProvider
