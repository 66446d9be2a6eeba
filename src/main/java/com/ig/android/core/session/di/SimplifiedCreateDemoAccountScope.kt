package com.ig.android.core.session.di

import kotlin.annotation.AnnotationRetention.RUNTIME
import javax.inject.Scope

/**
 * Lifetime of one SimplifiedCreateDemoAccountComponent, held by its ViewModel.
 */
@Scope
@Retention(RUNTIME)
annotation class SimplifiedCreateDemoAccountScope
