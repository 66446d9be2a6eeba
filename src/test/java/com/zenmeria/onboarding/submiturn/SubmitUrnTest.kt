/*
 * Exercises SubmitUrnPresenter against the backend in three tests. The first drives input and
 * clicks through subjects and checks the length rule and the stored URN. The second cuts the
 * connection while the URN is typed. The third runs the app's activity on a Phone to check that an
 * outcome started under one fragment's presenter reaches the next. Views implement only the calls
 * a test watches and delegate the rest to recorder().
 */
package com.zenmeria.onboarding.submiturn

import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import com.ig.android.core.app.IgApplication
import com.ig.android.core.commons.IgAndroidSchedulers
import com.zenmeria.onboarding.OnboardingRig
import com.zenmeria.onboarding.logIn
import com.zenmeria.onboarding.recorder
import com.zenmeria.onboarding.submiturn.di.SubmitUrnComponentHolder
import com.zenmeria.onboarding.submiturn.presentation.SubmitUrnFragment
import com.zenmeria.onboarding.submiturn.presentation.SubmitUrnPresenter
import com.zenmeria.onboarding.submiturn.presentation.SubmitUrnView
import host.Phone
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Account
import stubs.backend.Client
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class SubmitUrnTest {
    private val rig = OnboardingRig()

    @get:Rule
    val closing = Phone.Closing()

    @After
    fun stop() = rig.close()

    @Test
    fun `a URN of at least 8 characters ends the trial trading`() {
        val client = rig.liveClient().apply { trialTradingDaysLeft = 3 }
        val session = rig.login(client)
        // BehaviorSubject keeps the latest input for a late subscriber, while PublishSubject emits
        // only clicks sent after binding.
        val input = BehaviorSubject.create<String>()
        val clicks = PublishSubject.create<Unit>()
        val shown = mutableListOf<String>()
        val tracked = mutableListOf<String>()
        SubmitUrnPresenter(SubmitUrnInteractor(rig.services(session)), rig.connection, recorder(tracked)).bind(object : SubmitUrnView by recorder() {
            override fun inputChanges(): Observable<String> = input
            override fun submitClicks(): Observable<Unit> = clicks
            override fun setSubmitEnabled(enabled: Boolean) { shown += "enabled $enabled" }
            override fun showInvalidLength() { shown += "too short" }
            override fun showSubmitSuccess() { shown += "received" }
            override fun showSubmitError() { shown += "error" }
        })
        // Binding alone is expected to record the screen as shown.
        assertEquals(listOf("submitUrnShown"), tracked)

        // "AB12345" has 7 characters, one short of 8, so submit stays disabled and the click
        // reports too short; "AB123456" has 8 and is accepted.
        input.onNext("AB12345")
        clicks.onNext(Unit)
        input.onNext("AB123456")
        clicks.onNext(Unit)

        assertEquals(listOf("enabled false", "too short", "enabled true", "received"), shown)
        assertEquals("AB123456", rig.state.onboarding.urns[client.id])
        // The same client object the backend holds is expected to lose its trial days after the
        // submit.
        assertNull(client.trialTradingDaysLeft)
    }

    @Test
    fun `a URN typed offline is submitted once the connection is back`() {
        val client = rig.liveClient().apply { trialTradingDaysLeft = 3 }
        val session = rig.login(client)
        val input = BehaviorSubject.create<String>()
        val clicks = PublishSubject.create<Unit>()
        val shown = mutableListOf<String>()
        SubmitUrnPresenter(SubmitUrnInteractor(rig.services(session)), rig.connection, recorder()).bind(object : SubmitUrnView by recorder() {
            override fun inputChanges(): Observable<String> = input
            override fun submitClicks(): Observable<Unit> = clicks
            override fun showNoInternetError() { shown += "no internet" }
            override fun showSubmitSuccess() { shown += "received" }
        })
        val connectivity = rig.app.getSystemService(ConnectivityManager::class.java)
        // Saved so the network can be restored after going offline.
        val network = connectivity.activeNetworkInfo

        // Offline only while typing; the connection is back before the click, so shown must hold
        // "received" and no "no internet".
        shadowOf(connectivity).setActiveNetworkInfo(null)
        input.onNext("AB123456")
        shadowOf(connectivity).setActiveNetworkInfo(network)
        clicks.onNext(Unit)

        assertEquals(listOf("received"), shown)
        assertEquals("AB123456", rig.state.onboarding.urns[client.id])
    }

    @Test
    @Config(application = IgApplication::class)
    fun `a URN submitted before the screen turns reports its outcome to the screen after it`() {
        RxJavaPlugins.reset() // the app's schedulers, not the rig's: the outcome waits for the main thread
        IgAndroidSchedulers.scheduler = AndroidSchedulers.mainThread()
        // A client with one live CFD account, built here because this test logs in through the
        // Phone rather than the rig.
        val client = Client("URN1", "turning", "password1", mutableListOf(Account("URNL1", "CFD", "CFD", "GBP", BigDecimal.TEN, demo = false, preferred = true)))
            .apply { trialTradingDaysLeft = 3 }
        val phone = Phone().logIn(client)
        // A fragment for each turn of the screen, injected from the activity's component as the app does
        val component = SubmitUrnComponentHolder.component(phone.activity as FragmentActivity)
        // Two fragments injected from the same component act as the screen before and after
        // turning; "after: received" can appear only if the submit started under before is seen by
        // after.
        val (before, after) = List(2) { SubmitUrnFragment().also(component::inject).presenter }
        val clicks = PublishSubject.create<Unit>()
        val shown = mutableListOf<String>()
        fun screen(name: String) = object : SubmitUrnView by recorder() {
            // Each view offers the 8-character URN at once, so a click is all a submit needs.
            override fun inputChanges(): Observable<String> = BehaviorSubject.createDefault("AB123456")
            override fun submitClicks(): Observable<Unit> = clicks
            override fun showSubmitSuccess() { shown += "$name: received" }
            override fun showSubmitError() { shown += "$name: error" }
        }

        before.bind(screen("before"))
        clicks.onNext(Unit)
        // The first view is detached before the outcome arrives, so nothing may be recorded under
        // "before".
        before.clearSubscriptions()
        after.bind(screen("after"))
        // Gives the main thread time to deliver the outcome to the newly bound view.
        phone.pause(2000)

        assertEquals(listOf("after: received"), shown)
        assertEquals("AB123456", phone.backend.state.onboarding.urns[client.id])
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
