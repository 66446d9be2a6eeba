package com.ig.android.core.base

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.MustBeDocumented

/**
 * Qualifier for the logger provided for the charts
 */
@Qualifier
@Retention(RUNTIME)
@MustBeDocumented
annotation class ChartLogger
