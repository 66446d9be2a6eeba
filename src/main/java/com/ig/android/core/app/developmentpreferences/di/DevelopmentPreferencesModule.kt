/*
 * Binds DebuggingPreferences to DevelopmentPreferences, so code asking for the interface gets the
 * same application-scoped instance.
 */
package com.ig.android.core.app.developmentpreferences.di

import com.ig.android.core.app.developmentpreferences.DevelopmentPreferences
import com.ig.android.core.base.devpreferences.DebuggingPreferences
import dagger.Module
import dagger.Provides

@Module
class DevelopmentPreferencesModule {

    @Provides
    fun provideDebuggingPreferences(developmentPreferences: DevelopmentPreferences): DebuggingPreferences =
        developmentPreferences
}
