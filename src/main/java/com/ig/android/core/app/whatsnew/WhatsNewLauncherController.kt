/*
 * Decides whether to show the what's-new dialog. It shows only after an install from an update,
 * only if the dialog was not already marked shown, and only when the restricted-account interactor
 * reports no pending action and no dialog is showing. One pending check is tracked at a time, and
 * cancelSubscription disposes it.
 */
package com.ig.android.core.app.whatsnew

import com.ig.android.core.app.updateapp.AppInstalledFromUpdateProvider
import com.ig.android.core.commons.RxUtils
import com.zenmeria.onboarding.restrictedaccount.RestrictedAccountInteractor

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import timber.log.Timber

internal class WhatsNewLauncherController @Inject constructor(
        private val appInstalledFromUpdateProvider: AppInstalledFromUpdateProvider,
        private val whatsNewStorage: WhatsNewStorage,
        private val restrictedAccountInteractor: RestrictedAccountInteractor
) {
    /**
     * Starts out disposed, so cancelling before any check has nothing to stop.
     */
    private var pendingSubscription: Disposable = Disposables.disposed()

    fun maybeShow(view: WhatsNewView) {
        if (appInstalledFromUpdateProvider.installedFromUpdate && !whatsNewStorage.isShown()) {
            pendingSubscription = restrictedAccountInteractor.hasPendingAction
                    .take(1)
                    .filter { it == false && !view.isDialogShowing() }
                    .subscribe({
                        view.showWhatsNewDialog()
                        whatsNewStorage.markShown()
                    }, { Timber.e(it) })
        }
    }

    fun cancelSubscription() {
        pendingSubscription = RxUtils.disposeSafely(pendingSubscription)
    }
}
