/*
 * Tests Analytics.create with an executor that only collects its jobs in pending, so each test
 * decides when the trackers are set up by running them. They check that calls made before setup
 * are replayed in order, that flush reports an integrity failure to AppDynamics, that A/B flags
 * are read from Swrve's resources, and that one install conversion reaches the listener once.
 * Swrve's process-wide instance is reset by reflection before setup and after each test.
 */
package com.ig.android.core.analytics

import android.app.Activity
import com.appdynamics.eumagent.runtime.Instrumentation
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsEvent
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsSetup
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerInstallConversionListener
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerInstallData
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerInstallEventMapper
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerInstallListener
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerSetup
import com.ig.android.core.analytics.trackers.swrve.SwrveSetup
import com.ig.android.core.analytics.utils.StorageInstance
import com.ig.android.core.analytics.utils.StorageProvider
import com.ig.android.core.commons.logger.NoOpSdkLogger
import com.swrve.sdk.SwrveSDKBase
import host.Phone
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private val pending = mutableListOf<Runnable>()

    private val logger = NoOpSdkLogger()

    /**
     * This init block comes before the analytics property, and Kotlin runs initializers in order,
     * so the old Swrve instance is gone before Analytics.create sets up a new one.
     */
    init {
        // Swrve keeps one instance per process: drop the one an earlier application set up
        SwrveSDKBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private val analytics = Analytics.create(
        AnalyticsSetup(
            AppDynamicsSetup("appdynamics-key", appDynamicsEnabled = true),
            AppsFlyerSetup("appsflyer-key"),
            SwrveSetup(1, "swrve-key", null)
        ),
        RuntimeEnvironment.getApplication(),
        logger,
        Executor { pending += it }
    )

    /** The next test's application sets up its own Swrve and Adobe, not this test's ones. */
    @After
    fun endProcess() {
        SwrveSDKBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Phone.endProcess()
    }

    @Before
    fun clearAgent() {
        Instrumentation.metrics.clear()
        Instrumentation.userData.clear()
    }

    @Test
    fun callsBeforeTheTrackersExistReachThemInOrderAheadOfLaterCalls() {
        analytics.trackAppDynamicsEvent(AppDynamicsEvent.MetricEvent("queued.first", 1))
        analytics.trackAppDynamicsEvent(AppDynamicsEvent.MetricEvent("queued.second", 2))
        // With the setup jobs not yet run, both calls wait and AppDynamics has no metric.
        assertTrue(Instrumentation.metrics.isEmpty())

        // Running the jobs sets up the trackers and replays the queued calls, so queued.first and
        // queued.second precede direct.
        pending.forEach { it.run() }
        analytics.trackAppDynamicsEvent(AppDynamicsEvent.MetricEvent("direct", 3))

        assertEquals(listOf("queued.first", "queued.second", "direct"), Instrumentation.metrics.map { it[0] })
        assertEquals("appdynamics-key", Instrumentation.appKey)
    }

    @Test
    fun anIntegrityFailureIsReportedAsSuch() {
        pending.forEach { it.run() }

        analytics.flush()

        assertEquals("true", Instrumentation.userData["appIntegrityFailed"])
        assertFalse(Instrumentation.userData.containsKey("googlePlayServicesNotAvailable"))
    }

    @Test
    fun abFlagsComeFromSwrveResources() {
        pending.forEach { it.run() }
        // Swrve sets up its resources with the first activity
        Robolectric.buildActivity(Activity::class.java).setup()
        SwrveSDKBase.getResourceManager().setResourcesFromJSON(JSONArray("""[{"uid": "GRPC-DEALING", "enabled": "true"}]"""))

        val abTesting = analytics.getSwrveAbTesting()

        assertTrue(abTesting.getAbTestBoolean("GRPC-DEALING", "enabled", false))
        // A flag missing from the resources gives the default, false.
        assertFalse(abTesting.getAbTestBoolean("SIMPLE-DEMO-FORM", "shouldShowSimpleDemoForm", false))
    }

    @Test
    fun anInstallConversionReachesTheListenerOnlyOnce() {
        val installs = mutableListOf<AppsFlyerInstallData>()
        val listener = object : AppsFlyerInstallListener {
            override fun onInstall(data: AppsFlyerInstallData) {
                installs += data
            }
        }
        // Both listeners below use this same storage; the test expects only one onInstall across
        // the two calls.
        val storage = StorageProvider(RuntimeEnvironment.getApplication()).getStorage(StorageInstance.APPSFLYER)
        // af_message holds the text "null", not a null value, and is expected back as
        // afMessage=null.
        val conversion = mapOf("af_status" to "Non-organic", "campaign" to "spring", "af_message" to "null")

        AppsFlyerInstallConversionListener(storage, AppsFlyerInstallEventMapper, listener).onInstallConversionDataLoaded(conversion)
        AppsFlyerInstallConversionListener(storage, AppsFlyerInstallEventMapper, listener).onAppOpenAttribution(conversion)

        // single throws unless exactly one install arrived.
        val install = installs.single().toString()
        assertTrue(install.contains("afStatus=Non-organic") && install.contains("campaign=spring") && install.contains("afMessage=null"))
    }
}
