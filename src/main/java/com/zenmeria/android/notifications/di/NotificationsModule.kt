/*
 * Dagger module that builds the notification settings API from the session-aware service factory.
 */
package com.zenmeria.android.notifications.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.zenmeria.android.notifications.gateway.NotificationsSettingsApi
import dagger.Module
import dagger.Provides

@Module
class NotificationsModule {

    /**
     * Unscoped, so each injection point asks the factory to create its own service instance.
     */
    @Provides
    fun provideNotificationSettingsApi(
            @SessionAwareClient serviceFactory: ServiceFactory): NotificationsSettingsApi =
            serviceFactory.createService(NotificationsSettingsApi::class.java)
}
