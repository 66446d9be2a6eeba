package com.ig.android.core.dealing.di

import javax.inject.Qualifier

/**
 * Qualifier for whether the market's prices are delayed, keeping it apart from other Single of
 * Boolean bindings.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MarketDelayed
