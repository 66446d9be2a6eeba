/*
 * Turns network status changes into bar visibility: attach remembers the view and subscribes to
 * the observer, and detach disposes that subscription and drops the view. Each status other than
 * CONNECTED shows the bar, while CONNECTED hides it, and the same flag is passed to
 * setRestrictionBarVisible.
 */
package com.ig.android.core.app.nointernet

import com.ig.core.android.commons.network.ConnectionStatus
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class NoInternetBarPresenter @Inject constructor(
    private val networkConnectionObserver: NetworkConnectionObserver
) {

    /**
     * Starts already disposed, so calling detach before any attach does nothing.
     */
    private var disposable: Disposable = Disposables.disposed()
    private var view: BarView? = null

    fun attach(barView: BarView) {
        view = barView
        disposable = networkConnectionObserver.observeStatusChanges()
                .subscribe(this::onConnectionChanged)
    }

    fun detach() {
        disposable.dispose()
        view = null
    }

    private fun onConnectionChanged(status: ConnectionStatus) {
        // Statuses that arrive after detach are ignored because the view is null.
        view?.apply {
            val isConnected = status == ConnectionStatus.CONNECTED
            if (isConnected) {
                hide()
            } else {
                show()
            }
            setRestrictionBarVisible(!isConnected)
        }
    }
}
