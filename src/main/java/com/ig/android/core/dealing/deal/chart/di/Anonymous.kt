package com.ig.android.core.dealing.deal.chart.di

import javax.inject.Qualifier

/**
 * Qualifier used to differentiate between logged in and anonymous user
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Anonymous
