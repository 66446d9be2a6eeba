/*
 * Declares one call per onboarding tracking event across sign-up, URN, application form, tutorial,
 * feedback and support screens; no call returns a value.
 */
package com.zenmeria.onboarding.tracking

import com.ig.android.core.base.tracking.RegistrationSource

/**
 * The tracking calls of the onboarding screens; the host app reports them to its analytics.
 */
interface OnboardingTracker {
    fun registerLiveOpened(source: RegistrationSource)
    fun urnQuestionsShown()
    fun submitUrnShown()
    fun applicationFormCancelled()
    fun tutorialScreenShown(position: Int)
    fun feedbackShown()
    fun feedbackExited()
    /**
     * The three feedback answers come as separate texts, in the order the parameters list them.
     */
    fun feedbackAnswersSubmitted(firstAnswer: String, secondAnswer: String, thirdAnswer: String)
    fun feedbackSubmitted()
    fun tutorialCompleted()
    fun tutorialExit(position: Int)
    fun tutorialReplayed()
    fun onlineHelpSupportClicked()
    fun contactUsEmailClicked()
    fun supportNumberClicked()
    fun dailyfxClicked()
    fun tutorialStarted()
    fun contactUsShown()
    fun igAcademyClicked()
    fun supportAndCommunityShown()
    fun communityClicked()
}
