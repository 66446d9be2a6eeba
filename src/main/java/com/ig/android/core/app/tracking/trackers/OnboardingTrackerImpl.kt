/*
 * Turns each onboarding, tutorial and support-page event from the OnboardingTracker interface into
 * calls on the injected Analytics, so one user step reaches several analytics backends. Most
 * methods send an Adobe event first and then a Newt event built by NewtEvents. registerLiveOpened
 * sends Swrve and then Newt, and feedbackAnswersSubmitted sends Adobe, Swrve and Newt.
 * Screen-shown methods use an Adobe StateEvent and NewtEvents.screenOpened with a snake_case key,
 * while user actions use an Adobe ActionEvent. The class keeps no state, so the methods may be
 * called in any order and any number of times.
 */
package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.adobe.AdobeEvent
import com.ig.android.core.analytics.trackers.swrve.SwrveEvent
import com.ig.android.core.base.tracking.RegistrationSource
import com.zenmeria.onboarding.tracking.OnboardingTracker
import javax.inject.Inject

class OnboardingTrackerImpl @Inject constructor(
    private val analytics: Analytics
) : OnboardingTracker {
    /**
     * This method sends no Adobe event. The source's name goes to Swrve as buttonLocation.
     */
    override fun registerLiveOpened(source: RegistrationSource) {
        analytics.trackSwrveEvent(
            SwrveEvent.ActionEvent(
                "register.live.open",
                mapOf("buttonLocation" to source.name)
            )
        )
        // The Newt registration event is sent after the Swrve one and does not carry the source.
        analytics.trackNewtEvent(NewtEvents.registrationStarted())
    }

    override fun urnQuestionsShown() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Questions URN"))
        // The snake_case screen key passed to screenOpened is what tells screens apart in Newt.
        // The Adobe side uses the longer title instead.
        analytics.trackNewtEvent(NewtEvents.screenOpened("urn_questions"))
    }

    override fun submitUrnShown() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Submit URN"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("submit_urn"))
    }

    override fun applicationFormCancelled() {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.aoform.cancelled"))
        analytics.trackNewtEvent(NewtEvents.accountOpeningFormCancelled())
    }

    /**
     * The Adobe label is made one-based by adding 1, so position 0 is reported as "Tutorial Screen
     * 1". NewtEvents.helpGuide gets the raw position unchanged.
     */
    override fun tutorialScreenShown(position: Int) {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Tutorial Screen ${position + 1}"))
        analytics.trackNewtEvent(NewtEvents.helpGuide(position))
    }

    override fun feedbackShown() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Feedback"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("feedback"))
    }

    override fun feedbackExited() {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.tutorial.feedback.exit"))
        analytics.trackNewtEvent(NewtEvents.closeHelpGuideFeedback())
    }

    /**
     * The three answers are positional. The first is "would like to see more", the second is "did
     * find useful" and the third is suggestions. The same order feeds both Swrve and Newt, so
     * swapping the arguments would mislabel the answers in both backends.
     */
    override fun feedbackAnswersSubmitted(
        firstAnswer: String,
        secondAnswer: String,
        thirdAnswer: String
    ) {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.tutorial.feedback.complete"))
        // The Swrve property keys match, one for one, the named Newt arguments below. Renaming a
        // key here does not rename it there.
        analytics.trackSwrveEvent(
            SwrveEvent.ActionEvent(
                "user.feeback.tutorial.submitted",
                hashMapOf(
                    "tutorial.answer.would_like_to_see_more" to firstAnswer,
                    "tutorial.answer.did_find_useful" to secondAnswer,
                    "tutorial.answer.suggestions" to thirdAnswer
                )
            )
        )
        analytics.trackNewtEvent(
            NewtEvents.helpGuideFeedback(
                wouldLikeToSeeMoreAnswer = firstAnswer,
                didFindUsefulAnswer = secondAnswer,
                suggestions = thirdAnswer
            )
        )
    }

    /**
     * This is a separate event from feedbackAnswersSubmitted and carries no answers.
     */
    override fun feedbackSubmitted() {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.feedback.submitted"))
        analytics.trackNewtEvent(NewtEvents.feedbackSubmitted())
    }

    override fun tutorialCompleted() {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.tutorial.complete"))
        analytics.trackNewtEvent(NewtEvents.helpGuideFinished())
    }

    /**
     * As in tutorialScreenShown, the Adobe pageTitle is one-based: position 2 becomes "Screen 3".
     * Newt gets the raw position.
     */
    override fun tutorialExit(position: Int) {
        analytics.trackAdobeEvent(
            AdobeEvent.ActionEvent(
                "Android IGT - user.tutorial.exit",
                mapOf("pageTitle" to "Screen ${position + 1}")
            )
        )
        analytics.trackNewtEvent(NewtEvents.closeHelpGuide(position))
    }

    override fun tutorialReplayed() {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.tutorial.replay"))
        analytics.trackNewtEvent(NewtEvents.replayHelpGuide())
    }

    override fun onlineHelpSupportClicked() {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.online.helpandsupport.page.opened"))
        analytics.trackNewtEvent(NewtEvents.onlineHelpSupportClicked())
    }

    override fun contactUsEmailClicked() {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.contactus.email"))
        analytics.trackNewtEvent(NewtEvents.supportEmailClicked())
    }

    override fun supportNumberClicked() {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.contactus.call"))
        analytics.trackNewtEvent(NewtEvents.supportNumberClicked())
    }

    override fun dailyfxClicked() {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.dailyfx.page.opened"))
        analytics.trackNewtEvent(NewtEvents.dailyfxClicked())
    }

    override fun tutorialStarted() {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.tutorial.click.start"))
        analytics.trackNewtEvent(NewtEvents.helpGuideClicked())
    }

    override fun contactUsShown() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Contact Us"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("contact_us"))
    }

    override fun igAcademyClicked() {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.igacademy.page.opened"))
        analytics.trackNewtEvent(NewtEvents.igAcademyClicked())
    }

    override fun supportAndCommunityShown() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Support And Community"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("support_page"))
    }

    override fun communityClicked() {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.community.page.opened"))
        analytics.trackNewtEvent(NewtEvents.communityClicked())
    }
}
