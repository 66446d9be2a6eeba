/*
 * Dagger qualifier, kept at runtime and included in generated documentation.
 */
package com.zenmeria.android.accounts.di

import javax.inject.Qualifier

@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BottomBarDefaultNavigation
