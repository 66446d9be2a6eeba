/*
 * Dagger scope annotation for objects shared within one alert details component.
 */
package com.ig.android.core.dealing.alerts.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention.RUNTIME

@Scope
@Retention(RUNTIME)
annotation class AlertDetailsScope
