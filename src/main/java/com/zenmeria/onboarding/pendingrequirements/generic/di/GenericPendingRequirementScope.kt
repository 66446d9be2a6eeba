/*
 * Scope annotation that binds objects to one GenericPendingRequirementComponent instance.
 */
package com.zenmeria.onboarding.pendingrequirements.generic.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class GenericPendingRequirementScope
