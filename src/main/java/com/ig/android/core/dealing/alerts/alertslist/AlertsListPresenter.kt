/*
 * Loads the alerts of one status through the list interactor and pushes them, with progress, error
 * and empty-state signals, to the attached view. Delete results and streamed price-alert updates
 * only call refresh on the interactor, and the new data arrives through the subscription made in
 * loadAlerts. attach must come first, because it sets the view and status and starts all three
 * subscriptions in one CompositeDisposable. detach clears them and drops the view, and
 * visibleSubject feeds resume and pause into the update stream.
 */
package com.ig.android.core.dealing.alerts.alertslist

import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.alerts.interactor.AlertsListInteractor
import com.ig.android.core.dealing.alerts.interactor.DeleteAlertInteractor
import com.ig.android.core.dealing.alerts.ls.AlertLsUpdatesInteractor
import com.ig.android.core.dealing.alerts.model.AlertModel
import com.ig.android.core.dealing.alerts.model.AlertStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import javax.inject.Inject

class AlertsListPresenter @Inject internal constructor(
        private val alertsListInteractor: AlertsListInteractor,
        private val deleteAlertInteractor: DeleteAlertInteractor,
        private val alertLsUpdatesInteractor: AlertLsUpdatesInteractor
) {
    private var view: AlertsListView? = null
    private var paused: Boolean = false
    /**
     * Only ever set to true, and it is not reset on detach, so after the first data the progress
     * bar and error view are skipped on later loads.
     */
    private var alertsLoaded = false

    /**
     * Placeholder until attach supplies the real status.
     */
    private var status: AlertStatus = AlertStatus.UNTRIGGERED

    private val disposables = CompositeDisposable()
    /**
     * Has no initial value, so the lifecycle switch gets nothing until the first onResume or
     * onPause.
     */
    private val visibleSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private fun loadAlerts() {
        alertsListInteractor.getAlertsByStatus(status)
                .subscribeWith(
                        RequestObserver.builder<List<AlertModel>>()
                                .onLoading {
                                    // With alertsLoaded true, a refresh gives loading=true →
                                    // showProgress(false), so the spinner appears only for the
                                    // first load.
                                    view?.showProgress(it && !alertsLoaded)
                                    if (it) view?.hideError()
                                }
                                .onData {
                                    alertsLoaded = true
                                    // Only triggered alerts are offered as deletable.
                                    view?.showAlerts(it, status == AlertStatus.TRIGGERED)
                                    if (it.isEmpty()) {
                                        view?.showInspiration()
                                    } else {
                                        view?.hideInspiration()
                                    }
                                }
                                .onError {
                                    Timber.e(it)
                                    // After a successful load, errors are only logged and the
                                    // shown list stays.
                                    if (!alertsLoaded) {
                                        view?.showError()
                                    }
                                }
                                .build()
                )
                .addTo(disposables)
    }

    private fun observeDeleteAlert() {
        deleteAlertInteractor.observeResults()
                .subscribeWith(RequestObserver.builder<Unit>()
                        .onLoading { loading ->
                            if (loading) view?.showProgress(loading)
                        }
                        .onData {
                            alertsListInteractor.refresh()
                        }
                        .onError {
                            view?.showProgress(false)
                            view?.showErrorDialog()
                        }
                        .build()
                )
                .addTo(disposables)
    }

    private fun observeAlertUpdates() {
        alertLsUpdatesInteractor.updates.switchOnLifecycle(visibleSubject)
                .subscribe {
                    // Updates that are not price alerts are ignored.
                    if(it.isPriceAlert){
                        alertsListInteractor.refresh()
                    }
                }
                .addTo(disposables)
    }

    fun detach() {
        // clear rather than dispose, so the same container accepts new subscriptions on the next
        // attach.
        disposables.clear()
        view = null
    }

    fun attach(view: AlertsListView, status: AlertStatus) {
        this.view = view
        this.status = status
        observeDeleteAlert()
        loadAlerts()
        observeAlertUpdates()
    }

    fun onStart() {
        alertsListInteractor.stopLoading()
    }

    fun onPause() {
        visibleSubject.onNext(false)
        paused = true
    }

    fun onResume() {
        visibleSubject.onNext(true)
        // The first resume after attach does not refresh, since loadAlerts already fetched; paused
        // is never set back to false, so every later resume refreshes.
        if (paused) {
            alertsListInteractor.refresh()
        }
    }

    fun onStop() {
        alertsListInteractor.startLoading()
    }
}
