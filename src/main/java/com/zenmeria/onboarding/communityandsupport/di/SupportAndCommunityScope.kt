/*
 * Dagger scope: one instance per support and community subcomponent.
 */
package com.zenmeria.onboarding.communityandsupport.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SupportAndCommunityScope
