/*
 * Connects the dynamic KYC requirements stream from the interactor to an attached view. attachView
 * subscribes to the interactor and sends loading, data and error events through three small
 * consumers that call back into that view. The flow-controller navigation methods forward to the
 * current view and do nothing while none is attached. detachView undoes attachView by dropping the
 * view and clearing the subscriptions.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import com.ig.android.core.commons.request.RequestObserver
import com.zenmeria.onboarding.dynamickyc.di.DynamicKycScope
import com.zenmeria.onboarding.dynamickyc.interactor.DynamicKycInteractor
import com.zenmeria.onboarding.dynamickyc.model.DynamicKycRequirements
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

@DynamicKycScope
class DynamicKycPresenter @Inject constructor(
        private val interactor: DynamicKycInteractor
) : DynamicKycFlowController {
    /**
     * Nullable so that the safe calls in the navigation methods become no-ops after detachView.
     */
    private var view: DynamicKycView? = null
    /**
     * clear() is used instead of dispose(), so the container stays usable and a later attachView
     * can subscribe again.
     */
    private val disposables = CompositeDisposable()

    override fun navigateToDocumentUpload(categoryKey: String, documentKey: String) {
        view?.showDocumentUpload(categoryKey, documentKey)
    }

    override fun navigateToDocument(categoryKey: String, documentKey: String) {
        view?.showDocument(categoryKey, documentKey)
    }

    override fun closeFlow() {
        view?.showContent()
    }

    fun attachView(view: DynamicKycView) {
        this.view = view
        // Each consumer holds the view passed in here rather than reading the field. Events keep
        // reaching that view until detachView clears the subscriptions, and every call adds one
        // more subscription to disposables.
        interactor.observeRequirements()
                .subscribeWith(RequestObserver
                        .builder<DynamicKycRequirements>()
                        .onLoading(LoadingStateConsumer(view))
                        .onData(RequirementsConsumer(view))
                        .onError(ErrorConsumer(view))
                        .build())
                .addTo(disposables)
    }

    fun detachView() {
        view = null
        disposables.clear()
    }

    /**
     * Passes each loading flag from the request observer straight to the view.
     */
    private class LoadingStateConsumer(val view: DynamicKycView) : Consumer<Boolean> {
        override fun accept(isLoading: Boolean) {
            view.setLoading(isLoading)
        }
    }

    private class RequirementsConsumer(val view: DynamicKycView) : Consumer<DynamicKycRequirements> {
        override fun accept(requirements: DynamicKycRequirements) {
            // The error is hidden first; content is then shown only when the view reports
            // no pending action.
            view.hideError()
            if (!view.hasPendingAction()) {
                view.showContent()
            }
        }
    }

    private class ErrorConsumer(val view: DynamicKycView) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            // The failure is only logged and the load error text shown; no message from the failure
            // itself is shown from here.
            Timber.e(error)
            view.showError()
        }
    }
}
