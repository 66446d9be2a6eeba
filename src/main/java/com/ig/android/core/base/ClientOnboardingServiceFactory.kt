/*
 * Qualifier kept at runtime that tells apart injected bindings of the same type.
 */
package com.ig.android.core.base

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(RUNTIME)
annotation class ClientOnboardingServiceFactory
