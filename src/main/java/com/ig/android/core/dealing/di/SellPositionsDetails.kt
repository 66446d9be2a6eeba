package com.ig.android.core.dealing.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier for sell positions details.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SellPositionsDetails
