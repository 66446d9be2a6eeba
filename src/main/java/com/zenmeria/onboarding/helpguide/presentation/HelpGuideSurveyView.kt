/*
 * Survey screen contract: the presenter listens to three click streams plus feedback, and answers
 * with dismiss or restartGuide.
 */
package com.zenmeria.onboarding.helpguide.presentation

import io.reactivex.Observable

interface HelpGuideSurveyView {

    fun dismiss()
    fun restartGuide()

    fun submitClicks(): Observable<Unit>
    fun closeButtonClicks(): Observable<Unit>
    fun replayGuideButtonClicks(): Observable<Unit>
    fun feedback(): Observable<Feedback>
}
