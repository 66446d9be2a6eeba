/*
 * Dagger scope: a binding marked with it exists once per annual KYC component.
 */
package com.zenmeria.onboarding.annualkyc.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AnnualKycScope
