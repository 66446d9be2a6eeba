/*
 * Runtime-retained qualifier that MtfRatesModule uses to tag its provided MtfEpicValue binding.
 */
package com.ig.android.core.dealing.deal.mtf.di

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import javax.inject.Qualifier

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
annotation class EpicValue
