package com.ig.android.core.dealing.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier for the stop in level hint.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class StopInLevelHint
