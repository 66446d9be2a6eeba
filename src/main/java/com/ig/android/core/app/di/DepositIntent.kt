/*
 * Qualifier naming the injected (Context) -> Intent factory that builds the deposit screen intent.
 */
package com.ig.android.core.app.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class DepositIntent
