/*
 * Drives the terms and conditions view. It tracks connectivity to set the submit button's state,
 * and submits the feature status update only when online. It turns the interactor's update events
 * into loading feedback, a refresh or an error message. attachView stores the view and starts both
 * subscriptions, and detachView stops them and drops the view, so the two calls should alternate.
 */
package com.ig.legacy.android.ui.fragment.signals

import com.ig.android.core.base.ContactDetailsProvider
import com.ig.android.core.commons.request.RequestObserver
import com.ig.core.android.commons.network.ConnectionStatus
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import com.ig.legacy.R
import com.ig.legacy.android.endpoint.usermanagement.features.signalcentre.SignalsFeatureStatus
import com.ig.legacy.signals.interactor.SignalCentreFeatureInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class TermsAndConditionsPresenter @Inject internal constructor(
        private val networkConnectionObserver: NetworkConnectionObserver,
        private val signalFeatureInteractor: SignalCentreFeatureInteractor,
        private val contactDetailsProvider: ContactDetailsProvider,
        private val stringResolver: StringResolver) {

    interface TermsAndConditionsView {
        fun showLoading(visible: Boolean)
        fun showNoInternetError()
        fun showError(message: String)
        fun setSubmitEnabled(enabled: Boolean)
    }

    private var view: TermsAndConditionsView? = null
    private val disposables = CompositeDisposable()

    internal fun attachView(signalView: TermsAndConditionsView) {
        view = signalView
        observeConnectionStatus()
        observeFeatureStatus()
    }

    internal fun detachView() {
        // clear, unlike dispose, keeps the container usable for a later attachView.
        disposables.clear()
        view = null
    }

    internal fun onSubmitClicked() {
        // When offline, the no-internet dialog is shown instead of calling the interactor. The
        // outcome of a submit arrives through getUpdateEvents, not here.
        if (networkConnectionObserver.isConnected()) {
           signalFeatureInteractor.updateSignalsFeatureStatus()
        } else {
            view?.showNoInternetError()
        }
    }

    private fun observeConnectionStatus() {
        // distinctUntilChanged skips repeated statuses, so the button changes only when
        // connectivity flips. Any status other than CONNECTED turns it off.
        val connectionStatus = networkConnectionObserver.observeStatusChanges()
                .distinctUntilChanged()
                .subscribe { status -> view?.setSubmitEnabled(status == ConnectionStatus.CONNECTED) }

        connectionStatus
                .addTo(disposables)
    }

    private fun observeFeatureStatus() {
        // Loading toggles the progress dialog; any error shows a service message that includes the
        // support phone number when one exists.
        signalFeatureInteractor.getUpdateEvents()
                .subscribeWith(RequestObserver.builder<SignalsFeatureStatus>()
                        .onLoading { isLoading -> view?.showLoading(isLoading) }
                        .onData {
                            // The emitted status is not read; every successful event leads to a
                            // refresh.
                            signalFeatureInteractor.refresh()
                        }
                        .onError { view?.showError(getServiceErrorMessage()) }
                        .build())
                .addTo(disposables)
    }

    private fun getServiceErrorMessage(): String {
        val phoneNumber = contactDetailsProvider.getPrimarySupportPhoneNumber()

        // With no support number, the message without a phone number is used; otherwise the number
        // is formatted into the general message.
        return if (phoneNumber.isEmpty()) {
            stringResolver.getString(R.string.service_unexpected_error_no_phone_number)
        } else {
            stringResolver.getFormattedString(R.string.service_unexpected_error, phoneNumber)
        }
    }
}
