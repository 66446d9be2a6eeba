/*
 * Dagger scope: a binding marked with it is created once per component carrying this scope.
 */
package com.ig.android.core.dealing.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DealingScope
