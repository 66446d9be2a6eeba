/*
 * Subcomponent for new-account creation that joins the create bindings and the shared bindings
 * under one scope.
 */
package com.zenmeria.onboarding.createaccount.di

import dagger.Subcomponent

@CreateAccountScope
@Subcomponent(modules = [CreateAccountModule::class, CommonCreateAccountModule::class])
interface CreateAccountComponent : CreateAccountInjector
