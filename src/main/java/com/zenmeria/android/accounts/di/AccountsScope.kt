/*
 * Dagger scope that shares annotated bindings within one AccountsComponent.
 */
package com.zenmeria.android.accounts.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AccountsScope
