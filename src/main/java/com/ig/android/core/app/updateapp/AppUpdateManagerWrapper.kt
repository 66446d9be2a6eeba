/*
 * Adapts the Play Core update manager to RxJava. Each subscription to the info query runs it as a
 * new Single, and install-state callbacks are pushed into a subject that callers observe. Install
 * states flow only between register and unregister. Both calls use the same listener object, so
 * they pair up.
 */
package com.ig.android.core.app.updateapp

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.tasks.OnSuccessListener

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class AppUpdateManagerWrapper @Inject constructor(private val appUpdateManager: AppUpdateManager) {

    /**
     * A PublishSubject replays nothing, so subscribers see only the states reported after they
     * subscribe.
     */
    private val installStateSubject = PublishSubject.create<Int>()

    private val installStateListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            installStateSubject.onNext(state.installStatus())
        }
    }

    /**
     * Each subscription asks the manager again; success and failure both reach the emitter.
     */
    val appUpdateInfo: Single<AppUpdateInfo>
        get() = Single.create { emitter ->
            appUpdateManager.appUpdateInfo
                    .addOnSuccessListener(SuccessListener(emitter))
                    .addOnFailureListener { emitter.onError(it) }
        }

    /**
     * Returns the subject itself, so every current subscriber gets each state the listener pushes.
     */
    fun observeInstallState(): Observable<Int> = installStateSubject

    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    fun register() {
        // Unregistering first keeps a repeated register from adding the listener twice, so each
        // state is pushed once.
        unregister()
        appUpdateManager.registerListener(installStateListener)
    }

    fun unregister() {
        appUpdateManager.unregisterListener(installStateListener)
    }

    /**
     * Forwards the query result to the Single's emitter.
     */
    private class SuccessListener(private val emitter: SingleEmitter<AppUpdateInfo>) : OnSuccessListener<AppUpdateInfo> {
        override fun onSuccess(info: AppUpdateInfo) {
            emitter.onSuccess(info)
        }
    }
}
