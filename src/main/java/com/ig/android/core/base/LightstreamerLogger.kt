package com.ig.android.core.base

import javax.inject.Qualifier

/**
 * Annotates logger dedicated for Lightstreamer SDK.
 */
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@Qualifier
annotation class LightstreamerLogger
