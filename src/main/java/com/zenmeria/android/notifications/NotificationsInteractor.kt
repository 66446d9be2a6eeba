/*
 * Application-scoped entry point for push notifications. register starts FCM registration and
 * makes sure the channel exists. handlePayload parses an incoming payload and routes it by model
 * subclass to a posting strategy, and clearMissedNotifications delegates to the
 * missed-notification strategy. Parsing does not throw here, because the parser falls back to an
 * unknown notification.
 */
package com.zenmeria.android.notifications

import com.ig.android.core.base.ApplicationScope
import com.zenmeria.android.notifications.fcm.FcmRegistrationInteractor
import com.zenmeria.android.notifications.model.Notification
import com.zenmeria.android.notifications.strategies.IndicatorAlertNotificationStrategy
import com.zenmeria.android.notifications.strategies.MissedNotificationStrategy
import com.zenmeria.android.notifications.strategies.PriceAlertNotificationStrategy
import com.zenmeria.android.notifications.strategies.UnknownNotificationStrategy
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

@ApplicationScope
class NotificationsInteractor @Inject constructor(
        private val fcmRegistrationInteractor: FcmRegistrationInteractor,
        private val priceAlertNotificationStrategy: PriceAlertNotificationStrategy,
        private val indicatorAlertStrategy: IndicatorAlertNotificationStrategy,
        private val unknownNotificationStrategy: UnknownNotificationStrategy,
        private val missedNotificationStrategy: MissedNotificationStrategy,
        private val notificationsChannel: NotificationsChannel,
        private val notificationPayloadParser: NotificationPayloadParser
) {

    /**
     * The caller owns the returned disposable and must dispose it to end the registration
     * subscriptions.
     */
    fun register(): CompositeDisposable {
        val compositeDisposable = fcmRegistrationInteractor.subscribe()
        notificationsChannel.ensureChannel()
        return compositeDisposable
    }

    fun handlePayload(notificationPayload: String) {
        Timber.d("Notification received: $notificationPayload")
        val notification = notificationPayloadParser.parse(notificationPayload)
        // Any other Notification subclass is only logged as a warning and is never posted.
        when (notification) {
            is Notification.PriceAlertNotification -> priceAlertNotificationStrategy.postNotification(notification)
            is Notification.IndicatorAlertNotification -> indicatorAlertStrategy.postNotification(notification)
            is Notification.UnknownNotification -> unknownNotificationStrategy.postNotification(notification)
            else -> Timber.w("Unhandled notification type: $notification!")
        }
    }

    fun clearMissedNotifications() {
        missedNotificationStrategy.postMissedNotifications()
    }

}
