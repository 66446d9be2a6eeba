/*
 * Dependency-injection qualifier annotation, retained at runtime, for telling injected bindings
 * apart.
 */
package com.ig.android.core.base

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ThirdPartyServices
