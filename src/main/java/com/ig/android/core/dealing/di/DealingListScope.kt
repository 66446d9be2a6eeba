/*
 * Runtime-retained Dagger scope: a binding scoped with it gets one instance per component carrying
 * the same scope.
 */
package com.ig.android.core.dealing.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
@Scope
annotation class DealingListScope
