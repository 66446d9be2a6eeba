/*
 * Qualifier naming the String that holds the package name the app expects, provided by
 * ConfiguratorsModule.
 */
package com.ig.android.core.app.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ExpectedPackageName
