package com.zenmeria.onboarding.submiturn

import android.net.ConnectivityManager
import com.zenmeria.onboarding.OnboardingRig
import com.zenmeria.onboarding.recorder
import com.zenmeria.onboarding.submiturn.presentation.SubmitUrnPresenter
import com.zenmeria.onboarding.submiturn.presentation.SubmitUrnView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubmitUrnTest {
    private val rig = OnboardingRig()

    @After
    fun stop() = rig.close()

    @Test
    fun `a URN of at least 8 characters ends the trial trading`() {
        val client = rig.liveClient().apply { trialTradingDaysLeft = 3 }
        val session = rig.login(client)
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
        assertEquals(listOf("submitUrnShown"), tracked)

        input.onNext("AB12345")
        clicks.onNext(Unit)
        input.onNext("AB123456")
        clicks.onNext(Unit)

        assertEquals(listOf("enabled false", "too short", "enabled true", "received"), shown)
        assertEquals("AB123456", rig.state.onboarding.urns[client.id])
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
        val network = connectivity.activeNetworkInfo

        shadowOf(connectivity).setActiveNetworkInfo(null)
        input.onNext("AB123456")
        shadowOf(connectivity).setActiveNetworkInfo(network)
        clicks.onNext(Unit)

        assertEquals(listOf("received"), shown)
        assertEquals("AB123456", rig.state.onboarding.urns[client.id])
    }
}
