/*
 * Drives MtfTurbosView for one turbos direction. attachView sets that direction's label, colour
 * and icon, then subscribes to the interactor's instruments and turns loading, data and error
 * events into view calls. detachView drops both the view and the subscription.
 */
package com.ig.android.core.dealing.deal.mtf.turbos

import com.ig.android.core.commons.disposeSafely
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.data.TurbosDirection
import com.ig.android.core.dealing.deal.mtf.turboLabelColorAttr
import com.ig.android.core.dealing.deal.mtf.turboLabelIconRes
import com.ig.android.core.dealing.deal.mtf.turboLabelRes
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class MtfTurbosPresenter @Inject constructor(
    private val interactor: TurbosInteractor,
    private val turbosDirection: TurbosDirection
) {
    private var view: MtfTurbosView? = null

    /**
     * Starts out disposed, so detachView before any load has nothing live to cancel.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun detachView() {
        // The view is cleared first, and every callback uses view?., so events arriving after
        // detach are dropped.
        view = null
        disposable = disposable.disposeSafely()
    }

    fun attachView(view: MtfTurbosView) {
        this.view = view
        view.setLabel(turboLabelRes(turbosDirection))
        view.setTurboLabelColor(turboLabelColorAttr(turbosDirection))
        view.setTurboLabelIcon(turboLabelIconRes(turbosDirection))
        loadInstruments()
    }

    fun resumeUpdates() {
        interactor.disableDirection(turbosDirection)
    }

    fun pauseUpdates() {
        interactor.enableDirection(turbosDirection)
    }

    private fun loadInstruments() {
        // Each attach replaces this field with a new subscription, so the previous one must
        // already be disposed by detachView.
        disposable = interactor.observeInstruments(turbosDirection)
            .subscribeWith(
                RequestObserver.builder<List<TurboInstrument>>()
                    .onLoading { inProgress ->
                        view?.apply {
                            setLoading(inProgress)
                            // A new load hides any earlier error before the result arrives.
                            if (inProgress) {
                                setErrorVisible(false)
                            }
                        }
                    }
                    .onData { view?.showInstruments(it) }
                    .onError { view?.setErrorVisible(true) }
                    .build()
            )
    }
}
