package com.zenmeria.onboarding.createaccount.di

import dagger.Subcomponent

/**
 * Subcomponent for resuming an application, pairing the resume bindings with the shared module.
 */
@CreateAccountScope
@Subcomponent(modules = [ResumeAccountModule::class, CommonCreateAccountModule::class])
interface ResumeAccountComponent : CreateAccountInjector
