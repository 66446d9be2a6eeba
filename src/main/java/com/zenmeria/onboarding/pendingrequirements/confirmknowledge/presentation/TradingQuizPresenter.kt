/*
 * Follows the quiz state that the form presenter emits into QuizStateProvider and keeps the latest
 * value. attach must come first because it subscribes, and each final-page state then shows a
 * passed or failed message. onClose decides from the kept state whether to report fulfilment and
 * refresh the session or just close. detach stops the subscription.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation

import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.pendingrequirements.PendingRequirementFulfillListener
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.QuizState
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.QuizStateProvider
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Follows the quiz page: on its final page the outcome is shown, and closing after a pass
 * fulfils the requirement and refreshes the session.
 */
class TradingQuizPresenter @Inject constructor(
    private val stringResolver: StringResolver,
    private val quizStateProvider: QuizStateProvider,
    private val listener: PendingRequirementFulfillListener
) {
    private var view: TradingQuizView? = null
    private var disposable: Disposable = Disposables.disposed()
    /**
     * Until a state arrives, finalPage is false, so onClose only closes the view.
     */
    private var state = QuizState(false)

    fun attach(view: TradingQuizView) {
        this.view = view
        // The lambda calls the view passed to attach, not the field, so that view keeps getting
        // results until detach disposes the subscription. Every state is stored, not only the
        // final ones.
        disposable = quizStateProvider.subject.subscribe { quizState ->
            state = quizState
            if (quizState.finalPage) {
                view.showResult(stringResolver.getString(if (quizState.success) R.string.quiz_passed else R.string.quiz_failed))
            }
        }
    }

    fun detach() {
        disposable.dispose()
        view = null
    }

    fun onClose() {
        // Both flags are needed. A failed final page, or any state before the end, only closes.
        if (state.finalPage && state.success) {
            listener.onRequirementFulfilled()
            view?.refreshSession()
        } else {
            view?.close()
        }
    }
}
