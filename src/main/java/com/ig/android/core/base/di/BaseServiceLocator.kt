/*
 * Gives base screens, reached through BaseParentApp.serviceLocator, the app-wide providers they
 * need, without depending on the application's own graph type.
 */
package com.ig.android.core.base.di

import com.ig.android.core.base.ActivityDecorator
import com.ig.android.core.base.SessionRefresherServiceBinder
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.base.theme.ThemeProvider

/**
 * What base screens take from the application graph.
 */
interface BaseServiceLocator {
    fun themeProvider(): ThemeProvider

    fun localeProvider(): LocaleProvider

    fun sessionRefresherServiceBinder(): SessionRefresherServiceBinder

    fun activityDecorator(): ActivityDecorator
}
