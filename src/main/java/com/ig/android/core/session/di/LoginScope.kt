/*
 * Dagger scope; bindings scoped with it live as long as LoginComponent.
 */
package com.ig.android.core.session.di

import kotlin.annotation.AnnotationRetention.RUNTIME
import javax.inject.Scope

@Scope
@Retention(RUNTIME)
annotation class LoginScope
