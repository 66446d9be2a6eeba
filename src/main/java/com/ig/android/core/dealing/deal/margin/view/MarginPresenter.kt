/*
 * Drives a MarginView from three streams: margin state, model validation and network status. Each
 * combined emission is mapped to one view call. While disconnected the margin is always hidden;
 * otherwise the margin state decides whether a result, the applies message or the calculating
 * message is shown. attach must come before the visibility calls matter, and detach drops the view
 * and all subscriptions.
 */
package com.ig.android.core.dealing.deal.margin.view

import android.view.View

import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.dealing.deal.margin.MarginFormatter
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.core.android.commons.network.ConnectionStatus
import com.ig.core.android.commons.network.NetworkConnectionObserver

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class MarginPresenter @Inject constructor(
    private val streams: TicketStreams,
    private val marginFormatter: MarginFormatter,
    private val networkConnectionObserver: NetworkConnectionObserver
) {
    private var view: MarginView? = null
    private val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject replays the latest visible flag, so a subscription made after setVisible
     * still sees it.
     */
    private val visibleSubject = BehaviorSubject.create<Boolean>()

    private fun observeState() {
        // combineLatest waits until each of the three streams has emitted once, then re-emits
        // whenever any of them changes.
        Observables.combineLatest(
            streams.margin,
            streams.validation.map { it is ModelValidationStatus.Ok },
            networkConnectionObserver.observeStatusChanges()
        )
            .switchOnLifecycle(visibleSubject)
            .subscribe { (margin, modelValid, connectionStatus) ->
                if (connectionStatus == ConnectionStatus.CONNECTED) {
                    when (margin) {
                        is Margin.Success -> {
                            view?.showResult(marginFormatter.calculate(margin))
                        }
                        is Margin.Failure -> {
                            view?.showApplies()
                        }
                        Margin.Pending -> {
                            view?.showCalculating()
                        }
                        // NotRequested only hides the margin when validation fails; with a valid
                        // model the previous display is left as is.
                        Margin.NotRequested -> {
                            if (!modelValid) view?.hideMargin()
                        }
                    }
                } else view?.hideMargin()
            }.addTo(disposables)
    }

    fun attach(view: MarginView, shouldShowMargin: Boolean) {
        this.view = view
        // When margin should not be shown, nothing is subscribed and the view is removed with GONE
        // instead of the default INVISIBLE.
        if (shouldShowMargin) observeState() else view.hideMargin(View.GONE)
    }

    fun detach() {
        view = null
        // clear, unlike dispose, leaves the composite usable, so a later attach can subscribe
        // again.
        disposables.clear()
    }

    fun setHidden() {
        visibleSubject.onNext(false)
    }

    fun setVisible() {
        visibleSubject.onNext(true)
    }
}
