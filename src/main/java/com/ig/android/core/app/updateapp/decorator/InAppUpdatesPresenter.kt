/*
 * Drives the flexible in-app update flow for whichever view is attached. attachView stores the
 * view and subscribes to the interactor's update requests and its download-finished signal. On the
 * login screen it also starts the update for each newly offered version code, and storage records
 * that code so the prompt appears only once. Starting an update needs an Activity, taken from the
 * view, so nothing starts while no view is attached. detachView drops the view and clears every
 * subscription, so attachView must be called again to resume.
 */
package com.ig.android.core.app.updateapp.decorator

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.ig.android.core.app.updateapp.InAppUpdatesInteractor
import com.ig.android.core.app.updateapp.InAppUpdatesStorage
import com.ig.core.android.commons.network.NetworkConnectionObserver

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

class InAppUpdatesPresenter @Inject constructor(
        private val interactor: InAppUpdatesInteractor,
        private val appUpdateManager: AppUpdateManager,
        private val networkConnectionObserver: NetworkConnectionObserver,
        private val storage: InAppUpdatesStorage
) {
    private var view: InAppUpdatesView? = null
    /**
     * Holds each subscription made in attachView. It is cleared rather than disposed, so it keeps
     * accepting subscriptions after the next attachView.
     */
    private val disposables = CompositeDisposable()

    private fun startUpdate(updateAvailableAppUpdateInfo: AppUpdateInfo) {
        view?.runOnActivity {
            appUpdateManager.startUpdateFlowForResult(
                    updateAvailableAppUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    it,
                    1 // request code
            )
        }
    }

    private fun observeUpdateDownloaded() {
        interactor.updateDownloaded()
                .subscribe {
                    view?.showUpdateDownloadedSnackbar()
                }
                .addTo(disposables)
    }

    private fun observeUpdateEvents() {
        interactor.updateEvents()
                .subscribe {
                    // A requested update starts only while connected; otherwise the user gets the
                    // no-connection dialog and no update starts.
                    if (networkConnectionObserver.isConnected()) {
                        startUpdate(it)
                    } else {
                        view?.showNoInternetDialog()
                    }
                }
                .addTo(disposables)
    }

    fun detachView() {
        view = null
        disposables.clear()
    }

    fun attachView(view: InAppUpdatesView, startOnLogin: Boolean) {
        this.view = view
        observeUpdateEvents()
        observeUpdateDownloaded()
        if (startOnLogin) {
            interactor.updateAvailable
                    .subscribe {
                        // Prompts once per version code. For example, once 42 is stored, a later
                        // emission of 42 is ignored, but 43 prompts again.
                        if (!storage.wasUpdatePromptShown(it.availableVersionCode())) {
                            startUpdate(it)
                            storage.markUpdatePromptShown(it.availableVersionCode())
                        }
                    }
                    .addTo(disposables)
        }
    }

    fun completeUpdate() {
        interactor.reset()
    }
}
