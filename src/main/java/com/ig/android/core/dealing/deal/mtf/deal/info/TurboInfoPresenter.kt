/*
 * Loads turbo market details for one epic and drives a TurboInfoView through loading, content and
 * error states. attach stores the view and subscribes at once. The RequestObserver callbacks feed
 * the view through null-safe calls, so any callback that arrives after detach does nothing.
 * Calling attach again starts a fresh load.
 */
package com.ig.android.core.dealing.deal.mtf.deal.info

import com.ig.android.core.commons.request.RequestObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class TurboInfoPresenter @Inject constructor(private val interactor: TurboInfoInteractor) {
    private var view: TurboInfoView? = null
    private val disposables = CompositeDisposable()

    fun attach(view: TurboInfoView, epic: String) {
        this.view = view
        loadInfo(epic)
    }

    fun detach() {
        // clear() disposes the current subscription but keeps the CompositeDisposable usable, so a
        // later attach can add a new one.
        disposables.clear()
        view = null
    }

    fun closeView() {
        view?.close()
    }

    private fun loadInfo(epic: String) {
        interactor.observeTurboInfo(epic)
                .subscribeWith(RequestObserver.builder<TurboInfoData>()
                    .onLoading(Consumer { isLoading ->
                        if(isLoading) {
                            // Hides stale content and errors when loading starts. When loading
                            // ends, only the spinner changes, and the data or error callback
                            // reveals the result.
                            view?.setContentVisible(false)
                            view?.setErrorVisible(false)
                        }
                        view?.setLoading(isLoading)
                    })
                    .onData(Consumer { data -> showInfo(data) })
                    .onError(Consumer {
                        view?.setErrorVisible(true)
                    }).build())
                .addTo(disposables)
    }

    private fun showInfo(data: TurboInfoData) {
        // Each show method receives the data field it is named after.
        view?.apply {
            setContentVisible(true)
            showIsin(data.isin)
            showMinimumSize(data.minimumSize)
            showMultiplier(data.multiplier)
            showUnderlyingName(data.underlyingName)
            showCurrency(data.currency)
        }
    }
}
