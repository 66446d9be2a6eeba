package com.zenmeria.onboarding.createaccount.di

/**
 * The injector for the create flow. It is built with a CreateAccountModule that carries the
 * settings.
 */
@CreateAccountScope
interface CreateAccountComponent : CreateAccountInjector
