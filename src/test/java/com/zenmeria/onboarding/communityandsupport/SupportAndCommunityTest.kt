/*
 * Exercises the support area against the stubbed backend: the support screen's links and tracking,
 * the help guide survey, and the feedback form. The support view is a dynamic proxy, so the test
 * can push clicks into whatever click streams the presenter subscribes to and record every other
 * call. The survey and feedback presenters are then bound in turn, and all three share one tracked
 * list, so the order of analytics events across the whole test can be asserted.
 */
package com.zenmeria.onboarding.communityandsupport

import com.zenmeria.onboarding.OnboardingRig
import com.zenmeria.onboarding.communityandsupport.feedback.FeedbackApi
import com.zenmeria.onboarding.communityandsupport.feedback.FeedbackInteractor
import com.zenmeria.onboarding.communityandsupport.feedback.FeedbackPresenter
import com.zenmeria.onboarding.communityandsupport.feedback.FeedbackView
import com.zenmeria.onboarding.communityandsupport.helpandsupport.HelpAndSupportInteractor
import com.zenmeria.onboarding.communityandsupport.helpandsupport.HelpAndSupportProvider
import com.zenmeria.onboarding.communityandsupport.partnersapps.PartnerAppsInteractor
import com.zenmeria.onboarding.communityandsupport.partnersapps.PartnerAppsProvider
import com.zenmeria.onboarding.communityandsupport.presentation.CommunityAndSupportView
import com.zenmeria.onboarding.communityandsupport.presentation.SupportAndCommunityPresenter
import com.zenmeria.onboarding.helpguide.HelpGuideEnabledProvider
import com.zenmeria.onboarding.helpguide.presentation.BinaryAnswer
import com.zenmeria.onboarding.helpguide.presentation.Feedback
import com.zenmeria.onboarding.helpguide.presentation.HelpGuideSurveyPresenter
import com.zenmeria.onboarding.helpguide.presentation.HelpGuideSurveyView
import com.zenmeria.onboarding.recorder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SupportAndCommunityTest {
    private val rig = OnboardingRig()

    @After
    fun stop() = rig.close()

    @Test
    fun `support offers the client's help pages, the help guide with its survey, and feedback`() {
        val session = rig.login(rig.liveClient())
        val info = rig.accountInfo(session)
        val tracked = mutableListOf<String>()
        val shown = mutableListOf<String>()
        val clicks = mutableMapOf<String, PublishSubject<Unit>>()
        // Methods whose names end in "Clicks" get a PublishSubject cached per method name, so the
        // test can emit into the same stream the presenter subscribed to. Every other call is
        // logged as its name plus its first argument, and returns null.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommunityAndSupportView::class.java)) { _, method, args ->
            when {
                method.name.endsWith("Clicks") -> clicks.getOrPut(method.name) { PublishSubject.create() }
                else -> { shown += listOfNotNull(method.name, args?.firstOrNull()?.toString()).joinToString(" "); null }
            }
        } as CommunityAndSupportView
        // Help guide availability is stubbed to always be true, and the community link is a fixed
        // example URL.
        SupportAndCommunityPresenter(
            HelpAndSupportInteractor(HelpAndSupportProvider(), info), PartnerAppsInteractor(PartnerAppsProvider()), recorder(tracked), info,
            object : HelpGuideEnabledProvider { override fun isEnabled(): Single<Boolean> = Single.just(true) },
            "https://community.example"
        ).attach(view)
        // getValue throws if attach never asked for this stream, so this line also checks that the
        // presenter subscribed to it.
        clicks.getValue("helpAndSupportClicks").onNext(Unit)
        clicks.getValue("helpGuideClicks").onNext(Unit)
        // Only entries that open something are compared: the client's help page URL, then the help
        // guide.
        assertEquals(listOf("openUrl https://www.trading.example/uk/help-and-support", "openHelpGuide"), shown.filter { it.startsWith("open") })
        // Tracking runs in step with the clicks: the screen shown first, then one event per click.
        assertEquals(listOf("supportAndCommunityShown", "onlineHelpSupportClicked", "tutorialStarted"), tracked)

        val submit = PublishSubject.create<Unit>()
        // Close and replay never emit, and the feedback answers are always the same single value,
        // so only the submit click can produce tracking here.
        HelpGuideSurveyPresenter(recorder(tracked)).bind(object : HelpGuideSurveyView by recorder() {
            override fun submitClicks(): Observable<Unit> = submit
            override fun closeButtonClicks(): Observable<Unit> = Observable.never()
            override fun replayGuideButtonClicks(): Observable<Unit> = Observable.never()
            override fun feedback(): Observable<Feedback> = Observable.just(Feedback(BinaryAnswer.YES, BinaryAnswer.NO, "More videos"))
        })
        submit.onNext(Unit)
        // The survey submission adds its own event to the same tracked list used by the support
        // screen above.
        assertEquals("feedbackAnswersSubmitted", tracked.last())

        val text = PublishSubject.create<CharSequence>()
        val send = PublishSubject.create<Unit>()
        val feedback = mutableListOf<String>()
        // The feedback service is created for the logged-in session, so the submission reaches
        // that session's backend state.
        FeedbackPresenter(FeedbackInteractor(rig.services(session).createService(FeedbackApi::class.java)), recorder(tracked), rig.strings)
            .attach(object : FeedbackView by recorder() {
                override fun feedbackTextChanges(): Observable<CharSequence> = text
                override fun submitClicks(): Observable<Unit> = send
                override fun showSuccess() { feedback += "sent" }
            })
        // The text carries surrounding spaces, and the backend stores "Great app", so it is
        // trimmed before it is sent.
        text.onNext("  Great app  ")
        send.onNext(Unit)
        assertEquals(listOf("sent"), feedback)
        assertEquals(listOf("Great app"), rig.state.onboarding.feedback)
    }
}
