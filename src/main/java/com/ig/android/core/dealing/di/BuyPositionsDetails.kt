/*
 * Runtime-retained injection qualifier that separates a binding tagged BuyPositionsDetails from
 * other bindings of the same type.
 */
package com.ig.android.core.dealing.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BuyPositionsDetails
