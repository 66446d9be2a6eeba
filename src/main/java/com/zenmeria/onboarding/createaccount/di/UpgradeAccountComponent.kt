package com.zenmeria.onboarding.createaccount.di

/**
 * The injector for the upgrade flow. It uses the same scope as the other flows.
 */
@CreateAccountScope
interface UpgradeAccountComponent : CreateAccountInjector
