/*
 * Keeps two stored flags, update available and install available, in step with the Play update
 * manager, and routes user requests. Every update-info query goes through snapshot. snapshot
 * registers for install-state callbacks when the status or availability allows a download, and it
 * turns failures into an empty result. updateDownloaded then rewrites the flags from each state.
 * The login and INSTALL listeners run only after subscribe is called.
 */
package com.ig.android.core.app.updateapp

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.ig.android.core.app.interactor.AccountInfoProviderImpl
import com.ig.android.core.base.ApplicationScope

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import javax.inject.Inject

@ApplicationScope
class InAppUpdatesInteractor @Inject constructor(
        private val appUpdateManager: AppUpdateManagerWrapper,
        private val actions: InAppUpdateActionsImpl,
        private val storage: InAppUpdatesStorage,
        private val accountInfoProvider: AccountInfoProviderImpl
) {
    private fun listenForInstallAction() = actions.actionSubject
            .filter(ActionInstalledPredicate)
            .subscribe {
                reset()
            }

    private fun listenForLogin(): Disposable {
        return accountInfoProvider.observeLoggedInSession()
                .flatMapMaybe { snapshot() }
                .subscribe { info ->
                    // status 6 or a pending available update keeps the update offer, status 11 means downloaded
                    storage.setUpdateAvailable(info.installStatus() == 6 || info.installStatus() == 0 && isUpdateAvailable(info))
                    storage.setInstallAvailable(info.installStatus() == 11)
                }
    }

    fun subscribe() = CompositeDisposable(
            listenForInstallAction(),
            listenForLogin()
    )

    fun reset() {
        // The result of completeUpdate is not awaited; both flags are cleared right after the
        // request.
        appUpdateManager.completeUpdate()
        storage.setUpdateAvailable(false)
        storage.setInstallAvailable(false)
    }

    /**
     * A getter, so each access builds a new query. The flags are written for every result, but the
     * Maybe emits only for status 0 with an allowed flexible update. For example, status 6 sets
     * the update flag yet completes empty.
     */
    val updateAvailable: Maybe<AppUpdateInfo> get() = snapshot()
            .doOnSuccess {
                storage.setUpdateAvailable(it.installStatus() == 6 || it.installStatus() == 0 && isUpdateAvailable(it))
                storage.setInstallAvailable(it.installStatus() == 11)
            }
            .filter { it.installStatus() == 0 && isUpdateAvailable(it) }

    fun updateDownloaded(): Observable<Unit> = appUpdateManager.observeInstallState()
            .doOnNext {
                // Each reported state overwrites both flags: 6 sets only the update flag, 11 only
                // the install flag, and any other status clears both.
                storage.setUpdateAvailable(it == 6)
                storage.setInstallAvailable(it == 11)
            }
            .filter(DownloadedPredicate)
            .doOnNext {
                // After status 11 the listener is removed, so later states stop arriving until a
                // snapshot registers it again.
                stopListening()
            }
            .map(UnitMapper)

    fun updateEvents(): Observable<AppUpdateInfo> = actions.actionSubject
            .filter(UpdatePredicate)
            .flatMapMaybe { snapshot() }

    // Starts listening for install state changes while an update may still be downloaded
    private fun snapshot(): Maybe<AppUpdateInfo> = appUpdateManager.appUpdateInfo
            .doOnSuccess { info ->
                val status = info.installStatus()
                // Statuses 1 and 2 register regardless of availability. Status 0 registers only
                // when a flexible update is available.
                if (status == 2 || status == 1 || status == 0 && isUpdateAvailable(info)) {
                    appUpdateManager.register()
                }
            }
            .toMaybe()
            .onErrorComplete()

    private fun stopListening() {
        appUpdateManager.unregister()
    }

    private fun isUpdateAvailable(info: AppUpdateInfo): Boolean {
        // Availability 2 is "update available"; type 0 is a flexible update.
        return info.updateAvailability() == 2 && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
    }

    private object UnitMapper : Function<Int, Unit> {
        override fun apply(installStatus: Int) {
        }
    }

    private object DownloadedPredicate : Predicate<Int> {
        override fun test(installStatus: Int) = installStatus == 11
    }

    private object ActionInstalledPredicate : Predicate<Action> {
        override fun test(action: Action) = action == Action.INSTALL
    }

    private object UpdatePredicate : Predicate<Action> {
        override fun test(action: Action) = action == Action.UPDATE
    }
}
