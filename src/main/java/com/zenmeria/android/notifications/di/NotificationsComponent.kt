/*
 * Dagger subcomponent that injects fields into the FCM message listener service.
 */
package com.zenmeria.android.notifications.di

import dagger.Subcomponent
import com.zenmeria.android.notifications.fcm.FcmMessageListenerService

@Subcomponent
interface NotificationsComponent {
    fun inject(messageListenerService: FcmMessageListenerService)
}
