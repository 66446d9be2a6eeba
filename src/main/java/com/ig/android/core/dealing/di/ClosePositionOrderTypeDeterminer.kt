/*
 * Qualifier on CommonClosePositionModule's PositionOrderTypeDeterminer, keeping it apart from the
 * one qualified by CreatePositionOrderTypeDeterminer.
 */
package com.ig.android.core.dealing.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ClosePositionOrderTypeDeterminer
