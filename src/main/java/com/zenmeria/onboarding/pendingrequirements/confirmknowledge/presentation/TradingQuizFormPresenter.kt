/*
 * Presenter for the quiz web form. attach stores the view and loads the page, and the page's
 * callbacks drive everything after that. When the page reports it has loaded, the device data goes
 * out through the sender, and a failure shows an error on the view if one is still attached. Quiz
 * start and finish are pushed as QuizState values into the shared provider, which
 * TradingQuizPresenter subscribes to. A completed form reports fulfilment and closes the view.
 * detach drops the view and cancels any pending send, so later callbacks reach no view.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation

import com.zenmeria.onboarding.pendingrequirements.PendingRequirementFulfillListener
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.QuizResult
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.QuizState
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.QuizStateProvider
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.di.ConfirmKnowledgeScope
import com.zenmeria.onboarding.web.AppDeviceData
import com.zenmeria.onboarding.web.DeviceFormDataSender
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Feeds the quiz page the session and device data once it has loaded, and turns its events into
 * the quiz state.
 */
@ConfirmKnowledgeScope
class TradingQuizFormPresenter @Inject constructor(
    private val sender: DeviceFormDataSender<AppDeviceData>,
    private val quizStateProvider: QuizStateProvider,
    private val listener: PendingRequirementFulfillListener
) : TradingQuizEventListener {

    private var view: TradingQuizFormView? = null
    /**
     * Starts out already disposed, so detach and onAppLoaded can call dispose before any send has
     * been made.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun attach(view: TradingQuizFormView, url: String) {
        this.view = view
        view.loadUrl(url)
    }

    fun detach() {
        view = null
        disposable.dispose()
    }

    override fun onAppLoaded() {
        // Any earlier send is cancelled first, so a page that reports loading twice keeps only the
        // latest send running. Success is ignored, and an error shows only if a view is still
        // attached.
        disposable.dispose()
        disposable = sender.send().subscribe({}, { view?.showError() })
    }

    override fun onFormCompleted(formData: String?) {
        // The requirement is reported fulfilled before the view closes; formData is not used.
        listener.onRequirementFulfilled()
        view?.close()
    }

    override fun onQuizStarted() {
        // Only finalPage is set here, and success keeps QuizState's default. Because finalPage is
        // false, a restarted quiz stops TradingQuizPresenter from treating an earlier pass as
        // final.
        quizStateProvider.emit(QuizState(finalPage = false))
    }

    override fun onQuizFinished(result: QuizResult) {
        // result.isSuccess() becomes the success flag that TradingQuizPresenter reads to pick the
        // message and the close action.
        quizStateProvider.emit(QuizState(finalPage = true, success = result.isSuccess()))
    }
}
