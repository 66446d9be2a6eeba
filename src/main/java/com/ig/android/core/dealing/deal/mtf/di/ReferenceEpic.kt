package com.ig.android.core.dealing.deal.mtf.di

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import javax.inject.Qualifier

/**
 * Qualifies the plain String reference epic, keeping it apart from other String bindings.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
annotation class ReferenceEpic
