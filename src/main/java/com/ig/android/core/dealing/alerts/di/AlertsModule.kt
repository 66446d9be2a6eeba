/*
 * Dagger module that provides AlertApi as a service created by the session-aware service factory.
 */
package com.ig.android.core.dealing.alerts.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.dealing.alerts.gateway.AlertApi

import dagger.Module
import dagger.Provides

@Module
class AlertsModule {

    @Provides
    fun provideAlertApi(@SessionAwareClient serviceFactory: ServiceFactory): AlertApi =
        serviceFactory.createService(AlertApi::class.java)
}
