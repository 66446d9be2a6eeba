package com.zenmeria.onboarding.createaccount.di

/**
 * The injector for the resume flow. It needs no runtime settings.
 */
@CreateAccountScope
interface ResumeAccountComponent : CreateAccountInjector
