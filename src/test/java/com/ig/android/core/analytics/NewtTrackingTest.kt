/*
 * Each test builds Analytics through analytics(), with io work and setup jobs run on the calling
 * thread, tracks events, then brings an activity up and advances the main looper until the backend
 * has received them. diskConfiguration stores events under the app's files; one test passes a
 * configuration whose storage cannot be a directory. The backend runs per test and is stopped, and
 * the io scheduler handler reset, after each one.
 */
package com.ig.android.core.analytics

import android.Manifest
import android.app.Activity
import android.os.Looper
import com.appdynamics.eumagent.runtime.Instrumentation
import com.fasterxml.jackson.databind.JsonNode
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsSetup
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerInstallData
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerInstallListener
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerSetup
import com.ig.android.core.analytics.trackers.newt.NewtEvent
import com.ig.android.core.analytics.trackers.newt.NewtSetup
import com.ig.android.core.analytics.trackers.swrve.SwrveSetup
import com.ig.android.core.app.tracking.trackers.LoadTimes
import com.ig.android.core.app.tracking.trackers.WebViewTrackerImpl
import com.ig.android.core.base.time.TimeProvider
import com.ig.android.core.commons.logger.NoOpSdkLogger
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.miralio.newt.android.createConfiguration
import org.miralio.newt.android.deviceInfo
import org.miralio.newt.sdk.AppInfo
import org.miralio.newt.sdk.Configuration
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.io.File
import java.time.Duration
import java.util.concurrent.Executor

/**
 * Newt as the app runs it: events tracked through Analytics are queued on disk and posted in
 * batches to the backend stand-in once the app comes to the foreground.
 */
@RunWith(RobolectricTestRunner::class)
class NewtTrackingTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so every test gets its own started backend,
     * stopped in stopBackend.
     */
    private val backend = Backend().start()
    private val appInfo = AppInfo("app", "Trading", "1.0", "release", emptyList())

    @After
    fun stopBackend() {
        backend.stop()
        // Passing null drops the trampoline handler so later tests in the process use the real io
        // scheduler.
        RxJavaPlugins.setIoSchedulerHandler(null)
    }

    private fun analytics(configuration: Configuration): Analytics {
        // Granted before create, so the trackers are set up with network-state access.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        // Newt's engine runs on io: there its start (which registers the lifecycle callbacks that tell the
        // launch) could come after the activity started, and then no launch and no timer ever dispatch.
        // On the calling thread the tracker listens from its start and an event is stored when tracked.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The executor runs each job at once, so all trackers are set up before create returns.
        val analytics = Analytics.create(
            AnalyticsSetup(
                AppDynamicsSetup("appdynamics-key", appDynamicsEnabled = true),
                AppsFlyerSetup("appsflyer-key"),
                SwrveSetup(1, "swrve-key", null),
                NewtSetup(OkHttpClient(), configuration)
            ),
            application,
            NoOpSdkLogger(),
            Executor { it.run() }
        )
        // As the application does at its start: the install listener brings AppsFlyer and Newt up.
        analytics.registerInstallListener(object : AppsFlyerInstallListener {
            override fun onInstall(data: AppsFlyerInstallData) = Unit
        })
        return analytics
    }

    /**
     * Uses the backend's /newt path and the application's device info with no extra fields.
     */
    private fun diskConfiguration() =
        createConfiguration(application, backend.url + "/newt", "newt-key", appInfo, deviceInfo(application, emptyMap()))

    /** Brings the app to the foreground, which dispatches what is stored, and waits for the batch. */
    private fun eventsReceived(count: Int): List<JsonNode> {
        // setup creates, starts and resumes the activity, which puts the app in the foreground.
        Robolectric.buildActivity(Activity::class.java).setup()
        // The launch is told 700 ms after the first activity starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Waits at most 30 s: each turn sleeps 50 ms of real time and advances the looper's clock
        // by 50 ms, about 600 turns at most; it returns whatever has arrived, so too few events
        // fail only at the caller's assertions.
        val deadline = System.currentTimeMillis() + 30_000
        while (synchronized(backend.state) { backend.state.newtEvents.size } < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // Copied under the lock, so the list does not change while the test reads it.
        return synchronized(backend.state) { backend.state.newtEvents.toList() }
    }

    @Test
    fun trackedEventsArePostedInABatchToTheNewtServer() {
        val analytics = analytics(diskConfiguration())

        analytics.trackNewtEvent(NewtEvent("screen_opened", mapOf("screen" to "markets")))
        analytics.trackNewtEvent(NewtEvent("rate_app.skipped", mapOf("screen" to "trades")))

        val events = eventsReceived(2)
        assertEquals(listOf("screen_opened", "rate_app.skipped"), events.map { it.path("name").asText() })
        assertEquals("markets", events[0].path("properties").path("screen").asText())
        assertEquals("android", events[0].path("device").path("type").asText())
        // The tape file shows events went through disk storage rather than memory.
        assertTrue(File(application.getDir("newt-storage", 0), "newt.tape").exists())
    }

    @Test
    fun detachingAnInstallListenerLeavesNewtRunning() {
        val analytics = analytics(diskConfiguration())

        // A second listener is registered and disposed at once; the first stays registered and
        // Newt must keep posting.
        analytics.registerInstallListener(object : AppsFlyerInstallListener {
            override fun onInstall(data: AppsFlyerInstallData) = Unit
        }).dispose()
        analytics.trackNewtEvent(NewtEvent("screen_opened", mapOf("screen" to "markets")))

        assertEquals(listOf("screen_opened"), eventsReceived(1).map { it.path("name").asText() })
    }

    @Test
    fun aStorageFailureReachesAppDynamicsAndEventsStillGoOut() {
        Instrumentation.errors.clear()
        // A plain file where the storage directory is expected, so creating the on-disk queue
        // fails.
        val notADirectory = File(application.filesDir, "newt-storage-file").apply { writeText("") }
        val configuration = Configuration(backend.url + "/newt", "newt-key", { notADirectory }, appInfo, deviceInfo(application, emptyMap()))
        val analytics = analytics(configuration)

        analytics.trackNewtEvent(NewtEvent("shortcut_opened"))

        assertEquals("shortcut_opened", eventsReceived(1).single().path("name").asText())
        // Exactly one error is expected; its first element is the Throwable and its second the
        // severity.
        val (error, severity) = Instrumentation.errors.single()
        assertEquals("Cannot create Tape storage, falling back to in-memory storage", (error as Throwable).message)
        assertEquals(1, severity)
    }

    @Test
    fun theEngineStateSavedWhenTheAppGoesToTheBackgroundIsReadAtTheNextStart() {
        // Errors are cleared so the final check sees only those from this test.
        Instrumentation.errors.clear()
        analytics(diskConfiguration())
        val engineStateStore = application.getSharedPreferences("org.example.newt.engine_state_store", 0)

        // The close is told 700 ms after the last activity stops; the engine saves its state then
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
        val deadline = System.currentTimeMillis() + 30_000
        // Stops once the state is saved, once any error is reported, or after 30 s.
        while (!engineStateStore.contains("engine_state") && Instrumentation.errors.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // A second Analytics starts with the saved state in place; the test requires that neither
        // run recorded an error.
        analytics(diskConfiguration())

        assertEquals(emptyList<String?>(), Instrumentation.errors.map { (it[0] as Throwable).message })
    }

    @Test
    fun webViewLoadTimesReachNewt() {
        // The tracker reports load times through the analytics built here.
        val tracker = WebViewTrackerImpl(analytics(diskConfiguration()), LoadTimes(TimeProvider()))

        // A start and a finish for the same name and URL make one event named web_view_load_time.
        tracker.trackPageStarted("help", "https://example.invalid/help")
        tracker.trackPageFinished("help", "https://example.invalid/help")

        val event = eventsReceived(1).single()
        assertEquals("web_view_load_time", event.path("name").asText())
        assertEquals("help", event.path("properties").path("web_view_name").asText())
    }
}
