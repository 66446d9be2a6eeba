/*
 * Dagger qualifier that marks one binding of an otherwise common type.
 */
package com.zenmeria.onboarding.professionalstatus.di

import javax.inject.Qualifier
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Qualifier
annotation class UpgradeFunctionalityEnabled
