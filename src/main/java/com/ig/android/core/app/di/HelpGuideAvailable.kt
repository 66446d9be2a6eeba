/*
 * Qualifier for the Boolean that says whether the help guide is available; ConfiguratorsModule
 * sets it to true.
 */
package com.ig.android.core.app.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class HelpGuideAvailable
