/*
 * Checks push registration and notification display against the rig's backend.
 * FcmRegistrationInteractor is built over the notifications settings service, a one-shot account
 * update and preference-backed settings. Once it is subscribed, a token update or a change to the
 * enabled flag must reach the backend's push registrations as a token and flag pair, which is
 * polled with awaitUntil. The display path builds the strategies and the channel around fixed
 * deeplink and click-intent providers. It feeds a data message through FcmMessageHandler and reads
 * the single notification that Robolectric's NotificationManager shadow recorded.
 */
package com.zenmeria.android.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ig.android.core.base.time.TimeProvider
import com.zenmeria.android.markets.MarketsRig
import com.zenmeria.android.notifications.fcm.FcmMessageHandler
import com.zenmeria.android.notifications.fcm.FcmRegistrationInteractor
import com.zenmeria.android.notifications.fcm.FcmTokenProvider
import com.zenmeria.android.notifications.gateway.NotificationsSettingsApi
import com.zenmeria.android.notifications.navigation.NotificationsNavigator
import com.zenmeria.android.notifications.navigation.NotificationsParsedDeeplinkProvider
import com.zenmeria.android.notifications.strategies.IndicatorAlertNotificationStrategy
import com.zenmeria.android.notifications.strategies.MissedNotificationStrategy
import com.zenmeria.android.notifications.strategies.PriceAlertNotificationStrategy
import com.zenmeria.android.notifications.strategies.UnknownNotificationStrategy
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * Fields initialise in order, so the rig and its login exist before registration asks it for a
     * service.
     */
    private val rig = MarketsRig()
    private val settings = NotificationsSettings(rig.app.getSharedPreferences("push", 0))
    private val accountUpdates = object : NotificationsAccountInfoProvider {
        // Emits once and completes, giving one account update to whoever subscribes.
        override fun getAccountInfoUpdates(): Observable<Unit> = Observable.just(Unit)
    }
    private val registration = FcmRegistrationInteractor(FcmTokenProvider(), rig.api<NotificationsSettingsApi>(), accountUpdates, settings)

    @After
    fun stop() = rig.close()

    /**
     * The backend's registration for the session's client, as a token and enabled pair, or null if
     * there is none.
     */
    private fun registered() = synchronized(rig.state) { rig.state.marketsPart.pushRegistrations[rig.session.client.id] }

    @Test
    fun `a new device token is registered with the push settings`() {
        val subscriptions = registration.subscribe()
        registration.updateToken("device-token-1")
        // The request reaches the backend on its own threads, so the test polls for up to 10 s and
        // then asserts.
        rig.awaitUntil { registered() == "device-token-1" to true }
        assertEquals("device-token-1" to true, registered())

        // Turning the setting off must register the same token again, with enabled set to false.
        settings.setEnabled(false)
        rig.awaitUntil { registered() == "device-token-1" to false }
        assertEquals("device-token-1" to false, registered())
        subscriptions.dispose()
    }

    @Test
    fun `a push settings change is registered after an earlier request failed`() {
        val subscriptions = registration.subscribe()
        // Removing the session's cst from the backend makes the next request under these headers
        // fail.
        synchronized(rig.state) { rig.state.sessions.remove(rig.session.cst) }
        registration.updateToken("device-token-1")
        // A fixed 2 s wait whose condition turns true only with time, giving the failing request
        // time to finish.
        val failed = System.currentTimeMillis() + 2000
        rig.awaitUntil { System.currentTimeMillis() > failed }
        // Puts the session back so later requests are accepted.
        synchronized(rig.state) { rig.state.sessions[rig.session.cst] = rig.session }

        // The later change must still register, with the token from the failed attempt, so the
        // subscription has to survive the earlier failure.
        settings.setEnabled(false)
        rig.awaitUntil { registered() == "device-token-1" to false }
        assertEquals("device-token-1" to false, registered())
        subscriptions.dispose()
    }

    private val links = object : NotificationsParsedDeeplinkProvider {
        // Both builders use only the account id and ignore the client id, which is what the click
        // assertion depends on.
        override fun buildDeeplink(clientId: String, accountId: String) = "igtrading://alerts?account=$accountId"
        override fun buildDeeplinkWithValue(clientId: String, accountId: String, value: String) = "igtrading://alerts/$value?account=$accountId"
        override fun buildDefaultDeeplink() = "igtrading://alerts"
    }
    private val clicks = NotificationsClickIntentFactory(rig.app, object : NotificationsNavigator {
        // A click opens the deeplink as a VIEW intent, so the data of the notification's saved
        // intent is the deeplink itself.
        override fun createNotificationIntent(context: Context, deeplink: String) = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
    })
    private val channel = NotificationsChannel(rig.app, rig.strings)
    private val interactor = NotificationsInteractor(registration, PriceAlertNotificationStrategy(links, clicks, channel),
            IndicatorAlertNotificationStrategy(rig.strings, links, clicks, channel),
            UnknownNotificationStrategy(rig.strings, TimeProvider(), links, clicks, channel),
            MissedNotificationStrategy(channel, rig.strings, TimeProvider(), links, clicks),
            channel, NotificationPayloadParser(rig.mapper))

    /**
     * single() fails the test unless exactly one notification was posted.
     */
    private fun shown() = shadowOf(rig.app.getSystemService(NotificationManager::class.java)).allNotifications.single()

    @Test
    fun `an indicator alert is shown under the app's name and opens the account's alerts`() {
        // The message body is a JSON string under the payload key; NotificationPayloadParser reads
        // it with the rig's mapper.
        FcmMessageHandler(interactor, settings).handleDataMessage(mapOf("payload" to """{"type":"INDICATOR_ALERT",
            "message":"RSI above 70 on FTSE 100","triggeredTimeStamp":1700000000000,"accountId":"ABC12","clientId":"CLIENT1"}"""))

        val shown = shown()
        assertEquals(rig.app.getString(R.string.app_name), shadowOf(shown).contentTitle)
        assertEquals("RSI above 70 on FTSE 100", shadowOf(shown).contentText)
        assertEquals("igtrading://alerts?account=ABC12", shadowOf(shown.contentIntent).savedIntent.dataString)
    }
}
