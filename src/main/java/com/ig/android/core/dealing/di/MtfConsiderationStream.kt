/*
 * Dagger qualifier, included in generated documentation, that keeps this binding apart from others
 * of the same type.
 */
package com.ig.android.core.dealing.di

import javax.inject.Qualifier
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MtfConsiderationStream
