package com.zenmeria.onboarding.submiturn.di

import javax.inject.Scope

/**
 * One instance per submit-URN component, kept by its holder for one activity.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SubmitUrnScope
