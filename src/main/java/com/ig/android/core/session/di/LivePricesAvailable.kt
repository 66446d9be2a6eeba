/*
 * Dagger qualifier, kept at runtime, that tells apart bindings of one type.
 */
package com.ig.android.core.session.di

import kotlin.annotation.AnnotationRetention.RUNTIME
import javax.inject.Qualifier
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Qualifier
@Retention(RUNTIME)
annotation class LivePricesAvailable
