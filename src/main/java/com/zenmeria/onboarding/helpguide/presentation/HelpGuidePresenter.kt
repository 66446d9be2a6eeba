/*
 * Tracks the current page and the last page index of the help guide. attach shows the steps and
 * then subscribes to the view's page, next, back and skip streams. Page changes update the
 * position and the skip button. Next either advances the pager or, on the last page, reports
 * completion and opens the survey.
 */
package com.zenmeria.onboarding.helpguide.presentation

import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.helpguide.HelpGuideProvider
import com.zenmeria.onboarding.tracking.OnboardingTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Pages through the help guide; the last page, or skipping, leads to the survey.
 */
class HelpGuidePresenter @Inject constructor(
    private val helpGuideProvider: HelpGuideProvider,
    private val onboardingTracker: OnboardingTracker
) {
    private val disposables = CompositeDisposable()
    private var view: HelpGuideView? = null
    /**
     * The position changes only in onPageChanged, so it follows what the pager reports.
     */
    private var position = 0
    private var lastPosition = 0

    fun attach(view: HelpGuideView) {
        this.view = view
        val steps = helpGuideProvider.getSteps()
        // With three steps lastPosition is 2; with a single step it is 0, and skip is hidden from
        // the start.
        lastPosition = steps.lastIndex
        view.showTitle(R.string.help_guide_title)
        view.setProgressVisible(false)
        view.showSteps(steps, isSkipVisible = lastPosition > 0)
        // Page 0 is reported by hand so it is tracked like any other page, without waiting for a
        // pager callback.
        onPageChanged(0)
        view.pageChanges.subscribe { onPageChanged(it) }.addTo(disposables)
        view.nextClicks.subscribe { onNext() }.addTo(disposables)
        // On page 0 back does nothing; on any other page the pager moves and onPageChanged updates
        // the position.
        view.backClicks.subscribe { if (position > 0) view.showPage(position - 1) }.addTo(disposables)
        view.skipClicks.subscribe {
            // The tracker gets the page the client left from.
            onboardingTracker.tutorialExit(position)
            view.openSurvey()
        }.addTo(disposables)
    }

    fun detach() {
        // clear, unlike dispose, leaves the composite usable for a later attach.
        disposables.clear()
        view = null
    }

    private fun onPageChanged(newPosition: Int) {
        position = newPosition
        onboardingTracker.tutorialScreenShown(newPosition)
        // With lastPosition 2, skip shows on pages 0 and 1 and hides on page 2, where Next already
        // leads to the survey.
        view?.setSkipVisible(newPosition < lastPosition)
        view?.setNextEnabled(true)
    }

    private fun onNext() {
        if (position < lastPosition) {
            // The position is not changed here; it waits for the pager's callback.
            view?.showPage(position + 1)
        } else {
            onboardingTracker.tutorialCompleted()
            onboardingTracker.feedbackShown()
            view?.openSurvey()
        }
    }
}
