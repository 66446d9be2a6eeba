/*
 * Retrofit endpoint that PUTs a NotificationRequest; the Completable reports only success or
 * failure.
 */
package com.zenmeria.android.notifications.gateway

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.PUT

interface NotificationsSettingsApi {

    @PUT("/deal/v2/settings/pushnotification")
    fun updatePushNotificationSettings(@Body request: NotificationRequest): Completable

}
