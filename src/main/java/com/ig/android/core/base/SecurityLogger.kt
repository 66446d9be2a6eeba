/*
 * Qualifier annotation, kept at runtime, that marks which binding of a shared type is injected
 * where it appears.
 */
package com.ig.android.core.base

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class SecurityLogger
