/*
 * Decides on launch which screen to open, using the first session status, stored credentials and
 * the saved login response, and passes the choice to a RootView. The subscription made by bindView
 * stays live until dispose is called.
 */
package com.ig.android.core.app

import com.ig.android.core.app.tracking.trackers.AppTracker
import com.ig.android.core.session.data.SessionStatus
import com.ig.android.core.session.interactor.SessionDetailsProvider
import com.ig.android.core.session.persistence.UserCredentialsStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class RootPresenter @Inject constructor(
    private val sessionProvider: SessionDetailsProvider,
    private val userCredentialsStore: UserCredentialsStore,
    private val tracker: AppTracker
) {

    private val disposables = CompositeDisposable()

    fun dispose() {
        // A disposed CompositeDisposable disposes anything added to it later, so bindView after
        // this never navigates.
        disposables.dispose()
    }

    fun bindView(view: RootView) {
        tracker.trackRegularLaunch()

        // firstElement yields a Maybe, so a session stream that completes empty leaves the view
        // with no navigation at all.
        val subscription = sessionProvider.getSessionDetails().firstElement().subscribe {
            if (it is SessionStatus.LoggedIn || sessionProvider.isLoggedIn()) {
                view.navigateToHome()
            } else if (hasSavedCredentialsAndSession()) {
                view.navigateToBiometricUnlock()
            } else {
                view.navigateToLogin()
            }
        }
        subscription.addTo(disposables)
    }

    private fun hasSavedCredentialsAndSession() =
        userCredentialsStore.hasStoredCredentials() && sessionProvider.hasLoginResponse()
}
