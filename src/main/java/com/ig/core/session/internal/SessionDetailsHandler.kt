/*
 * Holds the current session state in a BehaviorSubject that starts at Unknown, and mirrors login
 * responses into the snapshot store. update changes the store synchronously but emits on the main
 * thread, so the store can be ahead of what observers have seen. updateSession rewrites the next
 * Authenticated state through the same update path.
 */
package com.ig.core.session.internal

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.core.session.LoginResponseSnapshotStore
import com.ig.core.session.SessionDetailsProvider
import com.ig.core.session.SessionState
import com.ig.core.session.data.LoginResponse
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Manages session details updating.
 */
class SessionDetailsHandler(
    private val snapshotStore: LoginResponseSnapshotStore
) : SessionDetailsProvider, SessionDetailsUpdater {

    /**
     * New subscribers get the latest state at once, which lets the call adapter's session wait
     * finish right away when a session is already authenticated.
     */
    private val sessionStateSubject = BehaviorSubject.createDefault<SessionState>(SessionState.Unknown)

    private fun LoginResponse.saveLoginResponse() {
        snapshotStore.saveSnapshot(this)
    }

    override fun getSessionId(): String {
        return snapshotStore.getSnapshotToken()
    }

    override fun update(sessionState: SessionState) {
        when (sessionState) {
            is SessionState.LoggedIn -> {
                sessionState.loginResponse.saveLoginResponse()
            }
            SessionState.LoggedOut -> {
                snapshotStore.clear()
            }
            SessionState.Unknown -> {
                // Ignore
            }
        }
        // Every state, Unknown included, is published, even though the store is left alone for
        // Unknown.
        IgAndroidSchedulers.runOnMainThread {
            sessionStateSubject.onNext(sessionState)
        }
    }

    override fun updateSession(block: (SessionState.LoggedIn.Authenticated) -> SessionState.LoggedIn.Authenticated) {
        observeState()
            .ofType(SessionState.LoggedIn.Authenticated::class.java)
            .take(1)
            .subscribe {
                // take(1) applies block once, to the current state if it is Authenticated or
                // otherwise to the next Authenticated state that arrives.
                update(block(it))
            }
    }

    override fun getLoginResponse(): LoginResponse? {
        return snapshotStore.get()
    }

    override fun observeState(): Observable<SessionState> {
        return sessionStateSubject
    }
}
