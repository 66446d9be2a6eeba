/*
 * Runtime-retained javax.inject qualifier, listed in generated docs, that separates the binding it
 * marks from others of the same type.
 */
package com.ig.android.core.dealing.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AvailableToWithdrawStream
