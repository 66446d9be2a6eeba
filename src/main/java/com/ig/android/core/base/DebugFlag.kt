/*
 * Dependency injection qualifier for a debug flag binding, kept at runtime.
 */
package com.ig.android.core.base

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class DebugFlag
