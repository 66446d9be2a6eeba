/*
 * Runtime-retained scope annotation for TurbosListComponent and the bindings it scopes.
 */
package com.ig.android.core.dealing.deal.mtf.di

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import javax.inject.Scope

@Scope
@Retention(RetentionPolicy.RUNTIME)
annotation class TurbosListScope
