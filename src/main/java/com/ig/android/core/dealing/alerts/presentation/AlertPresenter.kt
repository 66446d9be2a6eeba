/*
 * Drives the screen for creating or editing an alert: attach stores the view, epic and mode,
 * obtains a matching interactor, and starts five Rx subscriptions that all live in one
 * CompositeDisposable. The view's alert data, live rates and the notifications setting are
 * combined and validated on every change. The latest AlertValidationStatus is stored in a field
 * that both the connection stream and the submit-click handler read. A submit click takes the
 * current view data and, depending on connectivity and status, submits it through the interactor,
 * shows the error, or reports that alerts are disabled or that there is no network. Interactor
 * results drive the spinner and the success and error callbacks.
 */
package com.ig.android.core.dealing.alerts.presentation

import androidx.annotation.StringRes
import com.ig.android.core.base.mapToLatest
import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.DealingNotificationsSettings
import com.ig.android.core.dealing.DealingRateAppEventsCommunicator
import com.ig.android.core.dealing.alerts.interactor.AlertInteractor
import com.ig.android.core.dealing.alerts.interactor.AlertInteractorProvider
import com.ig.android.core.dealing.alerts.presentation.AlertMode.CreateAlertMode
import com.ig.android.core.dealing.alerts.presentation.AlertMode.EditAlertMode
import com.ig.android.core.dealing.alerts.validation.AlertDataValidator
import com.ig.android.core.dealing.alerts.validation.AlertValidationStatus
import com.ig.android.core.dealing.tracker.DealingTracker
import com.ig.android.core.instruments.data.Rates
import com.ig.core.android.commons.network.ConnectionStatus
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

internal class AlertPresenter @Inject constructor(
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val alertDataValidator: AlertDataValidator,
    private val alertInteractorProvider: AlertInteractorProvider,
    private val notificationsSettings: DealingNotificationsSettings,
    private val rateAppEventsCommunicator: DealingRateAppEventsCommunicator,
    private val rates: Flowable<out Rates>,
    private val decimalPlacesFactor: Single<Int>,
    private val dealingTracker: DealingTracker
) {

    /**
     * Every subscription made in attach goes here; dispose clears it rather than disposing it, so
     * the same presenter can be attached again.
     */
    private val disposables = CompositeDisposable()

    private var view: AlertView? = null

    /**
     * Fed by showProgressDialog and hideProgressDialog, and passed to switchOnLifecycle by the
     * validation and connection streams.
     */
    private val progressSubject = BehaviorSubject.create<Boolean>()

    private lateinit var interactor: AlertInteractor

    private lateinit var epic: String

    private lateinit var alertMode: AlertMode

    /**
     * Stays null until the first validation result arrives; while it is null, a submit click
     * matches no branch and the connection stream keeps submit disabled.
     */
    private var validationStatus: AlertValidationStatus? = null

    /**
     * The fields must be assigned before the subscribe calls, because subscribeEvents needs
     * interactor and the other subscriptions read view and epic; submit starts disabled until
     * validation reports Ok.
     */
    fun attach(view: AlertView, epic: String, alertMode: AlertMode) {
        this.view = view
        this.epic = epic
        this.alertMode = alertMode
        this.interactor = alertInteractorProvider.getInteractor(alertMode)
        view.setSubmitEnabled(false)
        subscribeDecimalPlaces()
        subscribeValidation()
        subscribeSubmitClicks()
        subscribeConnectionStatus()
        subscribeEvents()

        // In edit mode the form is filled in from the existing alert after all streams are
        // subscribed.
        if (alertMode is EditAlertMode) {
            with(alertMode.data) {
                view.showAlertDetails(
                    direction = direction,
                    priceSide = priceSide,
                    level = marketLevel.toStringWithoutTrailingZeros(),
                    message = message
                )
            }
        }
    }

    /**
     * view is set to null so that any callback still arriving through view?. does nothing.
     */
    fun dispose() {
        disposables.clear()
        view = null
    }

    private fun subscribeDecimalPlaces() {
        decimalPlacesFactor
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe(Consumer { view?.setDecimalPlaces(it) })
            .addTo(disposables)
    }

    private fun subscribeEvents() {
        interactor
            .observeResults()
            .subscribeWith(alertRequestObserver())
            .addTo(disposables)
    }

    /**
     * The loading flag toggles the spinner; a Unit data emission carries nothing but success.
     */
    private fun alertRequestObserver(): RequestObserver<Unit> {
        return RequestObserver.builder<Unit>()
            .onLoading(Consumer { handleAlertProgressDialog(it) })
            .onData(Consumer { view?.onRequestSuccess() })
            .onError(Consumer { view?.onRequestError() })
            .build()
    }

    private fun subscribeValidation() {
        view?.run {
            val viewObservable = alertDataChanges()
            val ratesObservable = rates.toObservable()
            val alertsEnabledObservable = notificationsSettings.notificationsEnabled
            // combineLatest waits until all three sources have emitted once, then validates again
            // whenever any one of them changes.
            val inputDataObservable = Observable
                .combineLatest(viewObservable, ratesObservable, alertsEnabledObservable, Function3 { data, rates, enabled ->
                    alertDataValidator.validate(data, rates, enabled)
                })

            val validationWithDialogs = inputDataObservable.switchOnLifecycle(progressSubject)

            validationWithDialogs
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe(Consumer { status ->
                    validationStatus = status
                    // Only Ok enables submit; any other status disables it.
                    setSubmitEnabled(status is AlertValidationStatus.Ok)
                })
                .addTo(disposables)
        }
    }

    private fun subscribeConnectionStatus() {
        networkConnectionObserver.observeStatusChanges()
            .switchOnLifecycle(progressSubject)
            .subscribe(Consumer {
                // Submit is enabled only when connected and the last status is Ok. This call and
                // the validation stream both set the button, so whichever emits last decides its
                // state.
                view?.setSubmitEnabled(
                    it == ConnectionStatus.CONNECTED && validationStatus == AlertValidationStatus.Ok
                )
            })
            .addTo(disposables)
    }

    private fun subscribeSubmitClicks() {
        view?.run {
            submitClicks()
                .mapToLatest(alertDataChanges())
                .subscribe(Consumer { data ->
                    view?.hideErrors()

                    // Connectivity is checked again at click time; when offline, the no-network
                    // message is shown whatever the validation status.
                    if (networkConnectionObserver.isConnected()) {
                        // A null status matches no branch, so such a click only clears errors.
                        when {
                            validationStatus is AlertValidationStatus.Ok -> {
                                interactor.submitAlert(epic, data)
                            }
                            validationStatus is AlertValidationStatus.AlertValidationError -> {
                                // validationStatus is a mutable property, so Kotlin cannot
                                // smart-cast it and the cast has to be written out.
                                val errorMessageRes = (validationStatus as AlertValidationStatus.AlertValidationError).messageResId
                                showErrorRes(errorMessageRes)
                            }
                            validationStatus is AlertValidationStatus.AlertsDisabled -> {
                                showAlertsDisabled()
                            }
                        }
                    } else showNoNetwork()
                })
                .addTo(disposables)
        }
    }

    private fun showErrorRes(@StringRes res: Int) {
        view?.showError(res)
    }

    /**
     * Follows the interactor's loading flag and is separate from progressSubject.
     */
    private fun handleAlertProgressDialog(isLoading: Boolean) {
        if (isLoading) {
            view?.showProgressSpinner()
        } else {
            view?.hideProgressSpinner()
        }
    }

    fun showProgressDialog() = progressSubject.onNext(true)

    fun hideProgressDialog() = progressSubject.onNext(false)

    fun enableNotifications() = notificationsSettings.setNotificationsEnabled(true)

    fun requestRateApp() = rateAppEventsCommunicator.notifyRateAppEvents()

    fun trackAlertCreation() {
        // Only creation is tracked; edits are not.
        if (alertMode == CreateAlertMode) {
            dealingTracker.trackCreateAlert()
        }
    }

}
