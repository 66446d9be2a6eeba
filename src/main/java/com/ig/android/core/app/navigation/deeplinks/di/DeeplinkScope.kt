/*
 * Scope annotation tying objects to one DeeplinkComponent instance, kept at runtime.
 */
package com.ig.android.core.app.navigation.deeplinks.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DeeplinkScope
