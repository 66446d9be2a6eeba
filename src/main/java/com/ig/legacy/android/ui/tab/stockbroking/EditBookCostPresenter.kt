/*
 * Opens the edit-book-cost dialog on a click when the device is online and shows a no-internet
 * error otherwise. It also copies connection changes onto the button's enabled state. Both
 * subscriptions are made in attach and cleared in detach.
 */
package com.ig.legacy.android.ui.tab.stockbroking

import com.ig.core.android.commons.network.ConnectionStatus
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class EditBookCostPresenter @Inject constructor(
        private val networkConnectionObserver: NetworkConnectionObserver) {
    private var view: EditBookCostViewFragmentView? = null

    private val disposables = CompositeDisposable()

    fun attach(view: EditBookCostViewFragmentView) {
        this.view = view
        subscribeToEditBookCostClicks()
        observeConnectionStatus()
    }

    fun detach() {
        disposables.clear()
        view = null
    }

    private fun subscribeToEditBookCostClicks() {
        // Subscribes only when a view is attached. The handler uses the view captured here, so
        // clicks act on the view that was attached when the subscription was made.
        view?.let { view ->
            view.editBookCostClicks()
                    .subscribe(Consumer {
                        if (networkConnectionObserver.isConnected()) {
                            view.showEditBookCostDialog()
                        } else {
                            view.showNoInternetError()
                        }
                    })
                    .addTo(disposables)
        }
    }

    private fun observeConnectionStatus() {
        networkConnectionObserver.observeStatusChanges()
                .distinctUntilChanged()
                .subscribe(Consumer { status -> view?.setEditBookCostEnabled(status == ConnectionStatus.CONNECTED) })
                .addTo(disposables)
    }
}
