/*
 * Logs out and opens the home screen whenever the interactor emits a logout message, but only if
 * the development preference is on when attach runs. attach subscribes and clear drops every
 * subscription, so the owner must pair them. Repeated attach calls without a clear in between
 * would stack subscriptions.
 */
package com.ig.android.core.session.lgt

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.session.SessionDevelopmentPreferences
import com.ig.android.core.session.presentation.SessionNavigator
import com.ig.core.session.AuthenticatorFacade
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class LGTController @Inject constructor(
    private val authenticatorFacade: AuthenticatorFacade,
    private val lgtInteractor: LGTInteractor,
    private val navigator: SessionNavigator,
    private val developmentPreferences: SessionDevelopmentPreferences
) {

    private val disposables = CompositeDisposable()

    fun clear() {
        disposables.clear()
    }

    fun attach(view: LGTView) {
        if (developmentPreferences.isLgtEnabled()) {
            observeLogout(view)
        }
    }

    private fun observeLogout(view: LGTView) {
        lgtInteractor.logoutMessages
            .flatMapSingle {
                authenticatorFacade.logout()
                    .toSingleDefault(Unit)
            }
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { view.runWithActivity { navigator.openHome(it) } }
            .addTo(disposables)
    }
}
