/*
 * Dagger scope tying bindings to one CreateDemoAccountComponent's lifetime.
 */
package com.ig.android.core.session.di

import kotlin.annotation.AnnotationRetention.RUNTIME
import javax.inject.Scope

@Scope
@Retention(RUNTIME)
annotation class CreateDemoAccountScope
