package com.ig.android.core.app.updateapp

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.ig.android.core.app.interactor.AccountInfoProviderImpl
import com.ig.android.core.base.ApplicationScope

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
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
            .a(ActionInstalledPredicate)
            .d {
                reset()
            }

    private fun listenForLogin(): Disposable {
        return accountInfoProvider.observeLoggedInSession()
                .l { snapshot() }
                .d { info ->
                    // status 6 or a pending available update keeps the update offer, status 11 means downloaded
                    storage.setUpdateAvailable(info.b() == 6 || info.b() == 0 && isUpdateAvailable(info))
                    storage.setInstallAvailable(info.b() == 11)
                }
    }

    /**
     * Both subscriptions are disposed together by disposing the returned container.
     */
    fun subscribe() = CompositeDisposable(
            listenForInstallAction(),
            listenForLogin()
    )

    /**
     * Completes the update, then clears both stored flags so no offer remains.
     */
    fun reset() {
        appUpdateManager.completeUpdate()
        storage.setUpdateAvailable(false)
        storage.setInstallAvailable(false)
    }

    fun getUpdateAvailable(): Maybe<AppUpdateInfo> = snapshot()
            .c {
                // Same flag rules as after login, so both paths keep storage consistent.
                storage.setUpdateAvailable(it.b() == 6 || it.b() == 0 && isUpdateAvailable(it))
                storage.setInstallAvailable(it.b() == 11)
            }
            .a { it.b() == 0 && isUpdateAvailable(it) }

    fun downloadedEvents(): Observable<Unit> = appUpdateManager.observeInstallState()
            .b {
                // Each install state overwrites both flags, so any state other than 6 or 11 clears
                // them.
                storage.setUpdateAvailable(it == 6)
                storage.setInstallAvailable(it == 11)
            }
            .a(DownloadedPredicate)
            .b {
                // The listener is removed once status 11 arrives, so later states are not
                // observed.
                stopListening()
            }
            .f(UnitMapper)

    fun observeUpdateAction() = actions.actionSubject
            .a(UpdatePredicate)
            .l { snapshot() }

    // Starts listening for install state changes while an update may still be downloaded
    private fun snapshot(): Single<AppUpdateInfo> = appUpdateManager.appUpdateInfo
            .c { info ->
                val status = info.b()
                // Registers for states 2 and 1 and for an available update with status 0, so
                // download progress is caught.
                if (status == 2 || status == 1 || status == 0 && isUpdateAvailable(info)) {
                    appUpdateManager.register()
                }
            }

    private fun stopListening() {
        appUpdateManager.unregister()
    }

    private fun isUpdateAvailable(it: AppUpdateInfo): Boolean {
        // True only when the value from c() equals 2 and b(0) holds.
        return it.c() == 2 && it.b(0)
    }

    private object UnitMapper : Function<Int, Unit> {
        override fun apply(it: Int) {
        }
    }

    private object DownloadedPredicate : Predicate<Int> {
        override fun a(it: Int) = it == 11
    }

    private object ActionInstalledPredicate : Predicate<Action> {
        override fun a(it: Action) = it == Action.INSTALL
    }

    private object UpdatePredicate : Predicate<Action> {
        override fun a(it: Action) = it == Action.UPDATE
    }
}
