/*
 * Keeps the backend push settings in step with the FCM token, the enabled flag and account
 * changes. subscribe starts two streams. One fetches the initial token into tokenSubject. The
 * other merges the latest settings, token and account updates, throttles them, and sends a
 * settings request for each result. Later tokens arrive through updateToken. The caller owns the
 * returned disposable and must dispose it to stop both streams.
 */
package com.zenmeria.android.notifications.fcm

import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.zenmeria.android.notifications.NotificationsAccountInfoProvider
import com.zenmeria.android.notifications.NotificationsSettings
import com.zenmeria.android.notifications.gateway.NotificationRequest
import com.zenmeria.android.notifications.gateway.NotificationsSettingsApi
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@ApplicationScope
class FcmRegistrationInteractor @Inject constructor(
        private val fcmTokenProvider: FcmTokenProvider,
        private val notificationsSettingsApi: NotificationsSettingsApi,
        private val accountInfoProvider: NotificationsAccountInfoProvider,
        private val notificationsSettings: NotificationsSettings
) {

    /**
     * A BehaviorSubject replays the latest token to the combiner. An empty Optional means
     * updateToken was called with null.
     */
    private val tokenSubject = BehaviorSubject.create<Optional<String>>()

    fun subscribe(): CompositeDisposable {
        // A failed fetch is only logged, so no token is sent until updateToken supplies one.
        val fetchInitialTokenDisposable = fcmTokenProvider.getToken()
                .subscribe({ token -> tokenSubject.onNext(token.optionalOf()) },
                        Timber::e)

        // Only the last value in each 500 ms window passes through; for example, three quick
        // toggles produce a single request.
        val sendFcmTokenDisposable = combineSettingsAndToken()
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .flatMapCompletable { (settingsState, token) ->
                    val request = NotificationRequest(token.orNull(), settingsState)
                    // The error is logged and turned into completion, so one failed request does
                    // not end the pipeline or later updates.
                    notificationsSettingsApi.updatePushNotificationSettings(request)
                            .doOnError(Timber::e)
                            .onErrorComplete()
                }
                .subscribe({}, Timber::e)

        return CompositeDisposable(fetchInitialTokenDisposable, sendFcmTokenDisposable)
    }

    // Called out of FirebaseMessagingService
    fun updateToken(token: String?) {
        tokenSubject.onNext(token.optionalOf())
    }

    /**
     * combineLatest waits until all three sources have emitted at least once, then emits again
     * whenever any of them changes.
     */
    private fun combineSettingsAndToken(): Observable<Pair<Boolean, Optional<String>>> =
            Observable.combineLatest(
                    notificationsSettings.observeEnabled(),
                    tokenSubject,
                    accountInfoProvider.getAccountInfoUpdates(),
                    TokenStateCombiner
            )

    /**
     * The account-info value is ignored; it only serves as a trigger to re-send the current
     * settings and token.
     */
    private object TokenStateCombiner : Function3<Boolean, Optional<String>, Unit, Pair<Boolean, Optional<String>>> {

        override fun apply(settings: Boolean, token: Optional<String>, accountInfo: Unit) =
                settings to token
    }
}
