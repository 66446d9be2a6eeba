/*
 * attach stores the view and subscribes to the addable accounts request, passing loading state,
 * data and errors to the view through a RequestObserver. detach disposes that subscription and
 * drops the view.
 */
package com.zenmeria.android.accounts.addaccount.presentation

import com.ig.android.core.commons.request.RequestObserver
import com.zenmeria.android.accounts.addaccount.AddableAccount
import com.zenmeria.android.accounts.addaccount.AddableAccountsInteractor
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Loads the account types the client can still open and shows them as cards.
 */
class AddableAccountsPresenter @Inject internal constructor(
        private val addableAccountsInteractor: AddableAccountsInteractor
) {
    private var view: AddableAccountsView? = null
    /**
     * Starts already disposed, so detach before any attach has nothing to dispose.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun attach(view: AddableAccountsView) {
        this.view = view
        // The callbacks go through this.view?, so results that arrive after detach has cleared the
        // view are dropped.
        disposable = addableAccountsInteractor.getAddableAccounts()
                .subscribeWith(RequestObserver.builder<List<AddableAccount>>()
                        .onLoading { this.view?.setProgressVisible(it) }
                        .onData { this.view?.showAccounts(it) }
                        .onError { this.view?.showError() }
                        .build())
    }

    fun detach() {
        disposable.dispose()
        view = null
    }
}
