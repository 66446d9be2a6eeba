package com.zenmeria.onboarding.createaccount.di

import dagger.Subcomponent

/**
 * Subcomponent for upgrading an account, pairing the upgrade bindings with the shared module.
 */
@CreateAccountScope
@Subcomponent(modules = [UpgradeAccountModule::class, CommonCreateAccountModule::class])
interface UpgradeAccountComponent : CreateAccountInjector
