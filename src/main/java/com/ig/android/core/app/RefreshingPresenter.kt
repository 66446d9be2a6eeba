/*
 * Reads the first session status once and tells a RefreshingView whether the user is logged in or
 * out. startRefreshing keeps the subscription in a field, and stopRefreshing disposes it and
 * stores the result back.
 */
package com.ig.android.core.app

import com.ig.android.core.commons.RxUtils
import com.ig.android.core.session.data.SessionStatus
import com.ig.android.core.session.interactor.SessionDetailsProvider
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class RefreshingPresenter @Inject constructor(
    private val sessionProvider: SessionDetailsProvider
) {

    /**
     * Starts as an already-disposed Disposable, so the field is never null and stopRefreshing
     * works even before any refresh has begun.
     */
    private var refreshSubscription: Disposable = Disposables.disposed()

    fun stopRefreshing() {
        refreshSubscription = RxUtils.disposeSafely(refreshSubscription)
    }

    fun startRefreshing(view: RefreshingView) {
        refreshSubscription = sessionProvider.getSessionDetails()
            .take(1L)
            .subscribe { status ->
                // Used as an expression so that every session state must be handled
                val handled: Unit = when (status) {
                    SessionStatus.LoggedOut -> view.onLoggedOut()
                    is SessionStatus.LoggedIn -> view.onLoggedIn()
                }
            }
    }
}
