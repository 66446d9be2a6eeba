/*
 * Connects the submit-URN view to the interactor. bind subscribes to the interactor's request
 * events to drive progress, success and error display, and validates each text change to update
 * the submit button. On each submit click it revalidates the URN and either submits it or shows
 * the matching error. All subscriptions go into one CompositeDisposable, which clearSubscriptions
 * empties so bind can run again for a new view.
 */
package com.zenmeria.onboarding.submiturn.presentation

import com.ig.android.core.base.mapToLatest
import com.ig.android.core.commons.request.RequestObserver
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.onboarding.submiturn.SubmitUrnInteractor
import com.zenmeria.onboarding.submiturn.presentation.Validation.INVALID_LENGTH
import com.zenmeria.onboarding.submiturn.presentation.Validation.NO_NETWORK
import com.zenmeria.onboarding.submiturn.presentation.Validation.SUCCESS
import com.zenmeria.onboarding.tracking.OnboardingTracker
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class SubmitUrnPresenter @Inject constructor(private val interactor: SubmitUrnInteractor,
                                             private val networkConnectionObserver: NetworkConnectionObserver,
                                             private val onboardingTracker: OnboardingTracker) {
    /**
     * clear() rather than dispose() keeps the container usable for the next bind.
     */
    private val disposables = CompositeDisposable()

    fun clearSubscriptions() {
        disposables.clear()
    }

    fun bind(view: SubmitUrnView) {
        // subscribe to request status changes
        interactor.events()
                .subscribeWith(RequestObserver.builder<Unit>()
                        .onLoading(Consumer { view.showProgress(it) })
                        .onData(Consumer { view.showSubmitSuccess() })
                        .onError(Consumer { view.showSubmitError() })
                        .build())
                .addTo(disposables)

        // subscribe to URN input changes
        val validationState = view.inputChanges()
                .map { it to validate(it) }
                .replay(1)
                .refCount()

        // change submit button state according to validation
        validationState.subscribe(Consumer {
            // Only a short input deactivates the button; NO_NETWORK leaves it active so a click
            // can reach the no-internet dialog.
            view.setSubmitEnabled(it.second != INVALID_LENGTH)
        }).addTo(disposables)

        // Because validationState is replayed and reference counted, the button subscription and
        // this one share a single mapping, and the latest pair is kept for clicks.
        view.submitClicks().mapToLatest(validationState)
                .subscribe {
                    val urn = it.first
                    // The network state is read again when clicked, so a connection that changed
                    // after typing is taken into account.
                    when (validate(urn)) {
                        SUCCESS -> interactor.submitUrn(urn)
                        INVALID_LENGTH -> view.showInvalidLength()
                        NO_NETWORK -> view.showNoInternetError()
                        else -> {
                            // do nothing
                        }
                    }
                }
                .addTo(disposables)

        // Recorded once per bind, so every new view creation logs another shown event.
        onboardingTracker.submitUrnShown()
    }

    private fun validate(urn: String): Validation {
        return when {
            // Length is checked before connectivity. Seven characters offline gives
            // INVALID_LENGTH, eight offline gives NO_NETWORK, and eight online gives SUCCESS.
            urn.length < 8 -> INVALID_LENGTH
            !networkConnectionObserver.isConnected() -> NO_NETWORK
            else -> SUCCESS
        }
    }
}
