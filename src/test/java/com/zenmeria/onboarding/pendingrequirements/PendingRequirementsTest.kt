/*
 * Follows a live account with four pending requirements from the roadblock screen into the
 * trading-knowledge quiz and on to the backend state. Requirements are seeded before login, and
 * the RoadblockPresenter's view captures the title and list. The navigation visitor starts the
 * quiz activity, whose quiz URL is loaded into a WebView. The WebView's messages pass through an
 * InteropEventManager to a TradingQuizInteropListener and on to the TradingQuizFormPresenter. The
 * shared QuizStateProvider and the backend requirement list are checked at the end.
 */
package com.zenmeria.onboarding.pendingrequirements

import android.app.Activity
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ig.android.core.base.BuildConfigWrapper
import com.zenmeria.onboarding.OnboardingRig
import com.zenmeria.onboarding.createaccount.DeviceInfoFactory
import com.zenmeria.onboarding.createaccount.JsonStringSerializer
import com.zenmeria.onboarding.pageSends
import com.zenmeria.onboarding.pendingRequirements
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.QuizState
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.QuizStateProvider
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.TradingQuizInteropListener
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation.ConfirmTradingKnowledgeActivity
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation.TradingQuizFormPresenter
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation.TradingQuizFormView
import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementDescriptorVisitor
import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementNavigationVisitor
import com.zenmeria.onboarding.pendingrequirements.model.Requirement
import com.zenmeria.onboarding.pendingrequirements.roadblock.RoadblockPresenter
import com.zenmeria.onboarding.pendingrequirements.roadblock.RoadblockView
import com.zenmeria.onboarding.recorder
import com.zenmeria.onboarding.web.DeviceFormDataSender
import com.zenmeria.onboarding.web.IncomingInteropEvent
import com.zenmeria.onboarding.web.InteropDataParser
import com.zenmeria.onboarding.web.InteropEventManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.PendingRequirement

@RunWith(RobolectricTestRunner::class)
class PendingRequirementsTest {
    private val rig = OnboardingRig()

    @After
    fun stop() = rig.close()

    @Test
    fun `the roadblock lists the most urgent requirements and the quiz taken from it lifts the appropriateness ones`() {
        val client = rig.liveClient()
        // Seeded before login so the session and account info built next include all four entries;
        // the assertions below expect only document upload and appropriateness to be listed,
        // leaving the VERIFICATION entry out.
        rig.state.onboarding.requirements["LIVE1"] = mutableListOf(
            PendingRequirement("APPROPRIATENESS_QUIZ", "ACTIVATION"),
            PendingRequirement("APPROPRIATENESS_TRAINING", "ACTIVATION"),
            PendingRequirement("DYNAMIC_DOCUMENT_UPLOAD", "ACTIVATION"),
            PendingRequirement("CONFIRM_EMPLOYMENT", "VERIFICATION", "Employment", "Confirm your employment")
        )
        val session = rig.login(client)
        val info = rig.accountInfo(session)
        val interactor = rig.pendingRequirements(session, info)

        var title = ""
        var listed = emptyList<Requirement>()
        RoadblockPresenter(interactor, PendingRequirementDescriptorVisitor(rig.strings, info)).attach(object : RoadblockView {
            override fun showTitle(text: String) { title = text }
            override fun showRequirements(requirements: List<Requirement>) { listed = requirements }
            override fun close() = Unit
        })
        assertEquals("Activate your account", title)
        // Classes are compared rather than instances, so only the kind and order matter; listed[1]
        // below is therefore the appropriateness requirement.
        assertEquals(listOf(Requirement.DocumentUploadRequirement::class, Requirement.AppropriatenessPendingRequirement::class), listed.map { it::class })

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // navigationFor returns a function of the activity; calling it with a real Robolectric
        // activity lets the shadow record the intent it starts.
        PendingRequirementNavigationVisitor(recorder()).navigationFor(listed[1])(activity)
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(ConfirmTradingKnowledgeActivity::class.java.name, opened.component!!.className)
        // The !! fails the test at once if the intent carries no quiz_url extra.
        val quizUrl = opened.getStringExtra("quiz_url")!!

        val eventManager = InteropEventManager()
        val webView = WebView(rig.app)
        val quizState = QuizStateProvider()
        // The lambda gives "1.0" when its argument is "getVersionName" and null otherwise.
        val deviceInfoFactory = DeviceInfoFactory(rig.app.resources, recorder<BuildConfigWrapper> { if (it == "getVersionName") "1.0" else null })
        val formPresenter = TradingQuizFormPresenter(
            DeviceFormDataSender(eventManager, info, JsonStringSerializer(rig.mapper), AppDeviceDataFactory(info, deviceInfoFactory), true),
            quizState,
            PendingRequirementsContinuationStorage()
        )
        // The same manager is given to the presenter's DeviceFormDataSender, so messages from the
        // page and replies to it share one bridge.
        eventManager.attach(webView, WebChromeClient(), "TradingQuizForm")
        eventManager.addListener(TradingQuizInteropListener(formPresenter, IncomingInteropEvent.Factory(), InteropDataParser(rig.mapper)))
        formPresenter.attach(object : TradingQuizFormView by recorder() {
            override fun loadUrl(url: String) = webView.loadUrl(url)
        }, quizUrl)
        // The page's loaded message is expected to make the presenter answer with device data,
        // seen as evaluated JavaScript calling toWeb with "app/device".
        webView.pageSends("app/loaded")
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.startsWith("IG.NativeInterop.toWeb('app/device'"))

        // The answers b, a, c are expected to pass: the checks below want a final successful
        // QuizState, with both APPROPRIATENESS entries gone and the others still in their seeded
        // order.
        webView.pageSends(rig.eventOf(rig.submitForm(quizUrl, mapOf("answers" to listOf("b", "a", "c")), session)))

        assertEquals(QuizState(finalPage = true, success = true), quizState.subject.value)
        assertEquals(listOf("DYNAMIC_DOCUMENT_UPLOAD", "CONFIRM_EMPLOYMENT"), rig.state.onboarding.requirements["LIVE1"]!!.map { it.type })
    }
}
