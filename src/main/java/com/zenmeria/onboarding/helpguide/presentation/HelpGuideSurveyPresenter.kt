/*
 * Runs the help guide feedback survey: bind subscribes to the view's replay, close and submit
 * clicks, reports each to the onboarding tracker, then restarts the guide or dismisses the survey.
 * Every subscription goes into one CompositeDisposable that dispose releases.
 */
package com.zenmeria.onboarding.helpguide.presentation

import com.ig.android.core.base.mapToLatest
import com.zenmeria.onboarding.tracking.OnboardingTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class HelpGuideSurveyPresenter @Inject constructor(private val onboardingTracker: OnboardingTracker) {

    private val disposables = CompositeDisposable()

    fun bind(view: HelpGuideSurveyView) {
        view.replayGuideButtonClicks()
            .subscribe(ReplayGuideConsumer(view, this))
            .addTo(disposables)

        view.closeButtonClicks()
            .subscribe(CloseSurveyConsumer(view, this))
            .addTo(disposables)

        bindSubmit(view)
    }

    private fun bindSubmit(view: HelpGuideSurveyView) {
        // Each submit click yields a Feedback drawn from view.feedback(), and the survey is
        // dismissed whether or not anything was answered.
        view.submitClicks()
                .mapToLatest(view.feedback())
                .subscribe { feedback ->
                    if (checkAnswer(feedback)) {
                        // Answers are sent through toString, so a BLANK answer is still sent when
                        // the other answer or the comment is filled.
                        onboardingTracker.feedbackAnswersSubmitted(
                                feedback.firstAnswer.toString(),
                                feedback.secondAnswer.toString(),
                                feedback.comment
                        )
                    } else {
                        onboardingTracker.feedbackExited()
                    }
                    view.dismiss()
                }
                .addTo(disposables)
    }

    // Feedback counts as given when any answer was chosen or a comment was entered
    private fun checkAnswer(feedback: Feedback): Boolean {
        // Example: both answers BLANK and an empty comment gives false, which the submit handler
        // reports as an exit; a comment of one space gives true.
        return feedback.firstAnswer != BinaryAnswer.BLANK ||
                feedback.secondAnswer != BinaryAnswer.BLANK ||
                feedback.comment.isNotEmpty()
    }

    fun dispose() {
        // A disposed composite disposes anything added later, so calling bind again afterwards
        // leaves no active subscription.
        disposables.dispose()
    }

    /**
     * The nested consumers reach the presenter's private tracker through the passed reference.
     */
    private class ReplayGuideConsumer(private val view: HelpGuideSurveyView, private val presenter: HelpGuideSurveyPresenter) : Consumer<Unit> {
        override fun accept(t: Unit?) {
            presenter.onboardingTracker.tutorialReplayed()
            view.restartGuide()
        }
    }

    private class CloseSurveyConsumer(private val view: HelpGuideSurveyView, private val presenter: HelpGuideSurveyPresenter) : Consumer<Unit> {
        override fun accept(t: Unit?) {
            presenter.onboardingTracker.feedbackExited()
            view.dismiss()
        }
    }
}
