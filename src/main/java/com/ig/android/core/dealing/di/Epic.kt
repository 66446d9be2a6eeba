/*
 * Dagger qualifier that keeps this binding apart from others of the same type.
 */
package com.ig.android.core.dealing.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Epic
