/*
 * Scope annotation that ties bindings to one DynamicKycComponent instance.
 */
package com.zenmeria.onboarding.dynamickyc.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DynamicKycScope
