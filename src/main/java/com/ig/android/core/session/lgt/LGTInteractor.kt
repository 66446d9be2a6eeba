/*
 * Turns the current session state into a shared stream of logout signals. A signal is emitted when
 * the streamer reports a login token that matches neither of the session's tokens. The class is
 * application-scoped, so all subscribers share one upstream, which share starts on the first
 * subscriber.
 */
package com.ig.android.core.session.lgt

import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.session.data.SessionStatus
import com.ig.android.core.session.interactor.SessionDetailsProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject

@ApplicationScope
class LGTInteractor @Inject constructor(
    lgtSubscription: LGTSubscription,
    sessionDetailsProvider: SessionDetailsProvider
) {

    val logoutMessages: Flowable<LogoutMessage> = sessionDetailsProvider.getSessionDetails()
        .toFlowable(BackpressureStrategy.LATEST)
        .switchMap {
            if (it is SessionStatus.LoggedIn) {
                lgtSubscription.updates(it.clientId)
                    .filter { loginToken -> isForeignLoginFor(loginToken, it) }
                    .map { LogoutMessage }
            } else {
                Flowable.empty()
            }
        }
        .observeOn(IgAndroidSchedulers.scheduler)
        .share()

    /**
     * For example, "LGT|abc" yields "abc", while an update without the prefix yields an empty
     * result that isForeignLoginFor rejects.
     */
    private fun extractClientId(update: String) =
        if (update.startsWith("LGT|")) {
            update.substring(4)
        } else {
            ""
        }

    // A logout is due when the update names a token other than those of the current session.
    private fun isForeignLoginFor(
        localLoginToken: String,
        loggedInSession: SessionStatus.LoggedIn
    ): Boolean {
        val endActiveSession = extractClientId(localLoginToken)
        return endActiveSession.isNotEmpty() &&
            loggedInSession.clientSecurityToken != endActiveSession &&
            loggedInSession.accountSecurityToken != endActiveSession
    }
}
