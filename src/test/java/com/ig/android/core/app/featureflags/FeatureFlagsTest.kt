/*
 * Tests FeatureFlagsService against the SDK's backend: after a login the presenter shows exactly
 * the demo client's flags, a flag changed on the screen overrides until reset, and a failed fetch
 * keeps flags saved earlier. The service is built from the module's API over a session-aware
 * service factory plus persistent and debug storage. Results reach the view through Robolectric's
 * main looper, so the tests idle that looper, or poll with waitFor, before asserting. The backend
 * is stopped after each test.
 */
package com.ig.android.core.app.featureflags

import android.os.Looper
import com.ig.android.core.app.featureflags.di.FeatureFlagsModule
import com.ig.android.core.app.featureflags.presentation.FeatureFlagsPresenter
import com.ig.android.core.app.featureflags.presentation.FeatureFlagsView
import com.ig.android.core.base.json.JacksonObjectMapperFactory
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.session.SessionSdk
import com.ig.core.session.AuthenticatorFacade.Endpoint.IgApi
import com.ig.core.session.data.LoginCredentials
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {
    private val sdk = SessionSdk()
    private val module = FeatureFlagsModule()

    /** The session-aware service factory, as NetworkModule builds it for the app. */
    private val services = object : ServiceFactory {
        // Each API is built from the facade without a fixed base URL, for the IgApi endpoint, with
        // the app's Jackson mapper.
        override fun <T> createService(service: Class<T>): T =
            sdk.facade.createServiceBuilderWithoutUrl(JacksonObjectMapperFactory.create(), IgApi, true).create(service)
    }

    private val service = FeatureFlagsService(
        sdk.facade,
        module.providesFeatureFlagsApi(services),
        FeatureFlagsPersistentStorage(sdk.context),
        FeatureFlagsDebugStorage(module.providesLocalFeatureFlagsSharedPreferences(sdk.context))
    )

    @After
    fun tearDown() = sdk.backend.stop()

    @Test
    fun loginFetchesTheClientsFlagsAndTheScreensOverridesWin() {
        // Started before the login; the flags the view shows then come from that login, with no
        // explicit fetch in this test.
        service.start()
        sdk.facade.login(LoginCredentials("demo", "password1")).blockingGet()
        // Read under the lock and copied; a sorted map equals any map holding the same entries, so
        // order does not affect the comparison.
        val expected = synchronized(sdk.backend.state) {
            sdk.backend.state.clients.first { it.username == "demo" }.featureFlags.toSortedMap()
        }
        val shown = mutableListOf<Map<String, Boolean>>()
        val presenter = FeatureFlagsPresenter(service)
        presenter.attachView(object : FeatureFlagsView {
            override fun showFlags(flags: Map<String, Boolean>) { shown += flags }
            override fun showNoFlags() { shown += emptyMap<String, Boolean>() }
        })
        // Waits for a non-empty map, since showNoFlags adds an empty one that must not end the
        // wait early.
        waitFor { shown.lastOrNull()?.isNotEmpty() == true }
        assertEquals(expected, shown.last())

        presenter.onFlagChanged("quickDeal", true)
        shadowOf(Looper.getMainLooper()).idle()
        // The change is passed back through the main looper, so it is idled before the view's
        // latest flags are read.
        assertEquals(true, shown.last()["quickDeal"])
        presenter.onResetClicked()
        shadowOf(Looper.getMainLooper()).idle()
        // After reset, the service itself, not only the view, must report quickDeal as disabled.
        assertEquals(false, service.isEnabled("quickDeal"))
    }

    @Test
    fun aFailedFetchKeepsTheStoredFlags() {
        // Saved straight into persistent storage, standing for flags from an earlier run.
        FeatureFlagsPersistentStorage(sdk.context).save(listOf(FeatureFlag("quickDeal", true)))
        // There is no login, so the fetch fails; onErrorComplete turns the error into completion
        // so blockingAwait returns instead of throwing.
        service.fetch().onErrorComplete().blockingAwait()
        assertEquals(true, service.isEnabled("quickDeal"))
    }

    /**
     * Polls up to 5 s of wall time, idling the main looper every 20 ms; on timeout it returns
     * quietly and the following assertion fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
