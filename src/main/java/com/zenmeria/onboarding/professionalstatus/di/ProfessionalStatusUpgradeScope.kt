/*
 * Dagger scope: scoped bindings are kept once per component instance.
 */
package com.zenmeria.onboarding.professionalstatus.di

import javax.inject.Scope

@Scope
annotation class ProfessionalStatusUpgradeScope
