/*
 * Dagger scope that ties bindings to one OnboardingComponent instance's lifetime.
 */
package com.zenmeria.onboarding

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OnboardingScope
