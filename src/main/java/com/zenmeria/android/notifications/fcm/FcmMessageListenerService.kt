/*
 * Receives FCM callbacks and sends them on to the notifications handlers. Dependencies come from
 * the parent component of the application, which must implement NotificationsParentApp. Incoming
 * messages are offered to analytics first. Deleted-message events clear missed notifications.
 * Refreshed tokens go to the registration interactor, which pushes them to the backend.
 */
package com.zenmeria.android.notifications.fcm

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ig.android.core.analytics.Analytics
import com.zenmeria.android.notifications.di.NotificationsParentApp
import javax.inject.Inject
import timber.log.Timber

class FcmMessageListenerService : FirebaseMessagingService() {

    @Inject
    lateinit var messageHandler: FcmMessageHandler

    @Inject
    lateinit var registrationInteractor: FcmRegistrationInteractor

    @Inject
    lateinit var analytics: Analytics

    override fun onCreate() {
        super.onCreate()
        // Injection must happen here, before any callback reads the lateinit fields; otherwise
        // those callbacks would fail with an uninitialised-property error.
        injectDependencies()
    }

    private fun injectDependencies() {
        (application as NotificationsParentApp)
                .getNotificationsParentComponent()
                .getNotificationsComponent()
                .inject(this)
    }

    override fun onDeletedMessages() {
        messageHandler.clearNotifications()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // The message goes to the handler only when analytics.start returns false for its data.
        if (!analytics.start(this, message?.data)) {
            messageHandler.handleDataMessage(message?.data)
        }
    }

    /**
     * The token reaches tokenSubject in FcmRegistrationInteractor, and that pipeline re-sends the
     * settings request.
     */
    override fun onNewToken(token: String) {
        Timber.d("onNewToken: " + token)

        // Only send the token to the backend when Google Play services are available.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) ==
                ConnectionResult.SUCCESS) {
            registrationInteractor.updateToken(token)
        } else {
            Timber.w("Google Play services not available. Not registering for push notifications")
        }
    }
}
