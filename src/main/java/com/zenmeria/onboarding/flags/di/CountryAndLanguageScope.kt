package com.zenmeria.onboarding.flags.di

import javax.inject.Scope

/**
 * Dagger 2 scope for the country and language flow.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CountryAndLanguageScope
