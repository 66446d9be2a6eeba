/*
 * Drives the LGT flow against the stub backend. A first login opens a session, and a streamer
 * client connects with that session's account, CST and XST. LGTController is then attached to a
 * Robolectric activity. A second facade on the same backend logs the demo client in again, and the
 * test polls the main looper until the recording SessionNavigator sees openHome. It then checks
 * that no other open call happened and that the first session left the backend. Every recorder
 * proxy appends to the shared opened list, so it collects method names from both Analytics and
 * SessionNavigator.
 */
package com.ig.android.core.session.lgt

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.ig.android.core.analytics.Analytics
import com.ig.android.core.app.developmentpreferences.DevelopmentPreferences
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.StreamerClientProvider
import com.ig.android.core.session.SessionSdk
import com.ig.android.core.session.interactor.SessionDetailsProvider
import com.ig.android.core.session.presentation.SessionNavigator
import com.ig.core.session.data.Auth
import com.ig.core.session.data.LoginCredentials
import com.ig.lightstreamer.LStreamerClient
import com.ig.lightstreamer.StreamerClient
import com.ig.lightstreamer.connectiondetails.ConnectionDetails
import com.ig.lightstreamer.connectiondetails.Credentials
import com.ig.lightstreamer.tracker.RunnableTracker
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class LGTTest {
    private val sdk = SessionSdk()
    private val opened = mutableListOf<String>()

    @After
    fun tearDown() = sdk.backend.stop()

    /**
     * Builds a dynamic proxy of interface T. Every method on it only appends its own name to
     * opened and returns null, so T must be an interface.
     */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> opened += method.name; null } as T

    @Test
    fun logsOutAndGoesHomeWhenTheSameClientLogsInElsewhere() {
        sdk.facade.login(LoginCredentials("demo", "password1")).blockingGet() as Auth.Result.Success
        // The session this login opened is read from the backend as the last value of its sessions
        // map.
        val session = sdk.backend.state.sessions.values.last()
        val client = LStreamerClient.Builder({}, Executors.newSingleThreadScheduledExecutor(), RunnableTracker()).build()
        client.setConnectionDetails(
            ConnectionDetails.Builder(sdk.backend.streamingUrl).withCredentials(Credentials(session.accountId, session.cst, session.xst)).build()
        )
        val streamer = RxStreamerClient(object : StreamerClientProvider {
            override fun client(): Observable<StreamerClient> = Observable.just(client)
            override fun statusMessage(): Observable<String> = Observable.just("CONNECTED:HTTP-STREAMING")
            override fun status(): Observable<Boolean> = Observable.just(true)
        })
        // Connected at the app's start, as IgApplication does.
        val details = SessionDetailsProvider(sdk.facade, recorder<Analytics>()).apply { connect() }
        // The interactor joins the streaming subscription with the session details, which were
        // connected just above before the controller attaches.
        val lgt = LGTInteractor(LGTSubscription(streamer, LGTSubscriptionDetails()), details)
        val preferences = DevelopmentPreferences(sdk.preferences, true).apply { setEnabled(DevelopmentPreferences.Key.LGT, true) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LGTController(sdk.facade, lgt, recorder<SessionNavigator>(), preferences).attach(object : LGTView {
            override fun runWithActivity(command: (FragmentActivity) -> Unit) = command(activity)
        })
        // Gives the streaming connection time to set up and the main looper a chance to run queued
        // work. Nothing may navigate home before the second login.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("openHome" in opened)

        // A second SessionSdk sharing the same backend logs the same client in elsewhere; the test
        // expects this to end the first session.
        SessionSdk(sdk.backend).facade.login(LoginCredentials("demo", "password1")).blockingGet() as Auth.Result.Success
        // Polls up to 200 times, 25 ms apart, about five seconds in all, idling the main looper
        // each time. return@repeat ends only the current iteration, so once openHome appears, the
        // remaining iterations idle the looper without sleeping.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if ("openHome" in opened) return@repeat
            Thread.sleep(25)
        }

        // Only recorded names starting with "open" are compared, and exactly one openHome is
        // expected.
        assertEquals(listOf("openHome"), opened.filter { it.startsWith("open") })
        // The first session's CST must no longer be a key of the backend's sessions.
        assertFalse(session.cst in sdk.backend.state.sessions)
    }
}
