package com.zenmeria.android.markets.di

import javax.inject.Scope

/**
 * Custom scope marked with the [Scope] annotation.
 *
 * Scope of [MarketsComponent].
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MarketsListScope
