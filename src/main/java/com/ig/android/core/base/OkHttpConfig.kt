package com.ig.android.core.base

import javax.inject.Qualifier

/**
 * Annotates config used for okhttp client.
 */
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@Qualifier
annotation class OkHttpConfig
