package com.zenmeria.onboarding.createaccount.di

import javax.inject.Scope

/**
 * Scope shared by the create, resume and upgrade subcomponents and by the scoped API binding.
 */
@Scope
annotation class CreateAccountScope
