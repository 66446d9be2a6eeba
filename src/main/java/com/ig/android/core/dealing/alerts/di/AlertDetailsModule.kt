/*
 * Dagger module that supplies the alert details mode given when it was built.
 */
package com.ig.android.core.dealing.alerts.di

import com.ig.android.core.dealing.alerts.alertdetails.AlertDetailsMode

import dagger.Module
import dagger.Provides

@Module
class AlertDetailsModule(private val mode: AlertDetailsMode) {

    @Provides
    fun mode() = mode
}
