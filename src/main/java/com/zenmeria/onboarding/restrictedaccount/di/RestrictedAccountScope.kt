package com.zenmeria.onboarding.restrictedaccount.di

import javax.inject.Scope

/**
 * One instance per restricted-account component, kept by its holder for one activity.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RestrictedAccountScope
