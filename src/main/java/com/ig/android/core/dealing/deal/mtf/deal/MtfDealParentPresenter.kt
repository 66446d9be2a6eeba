/*
 * Decides what the MTF deal parent view shows. bind first reads the account's dealing restrictions
 * once. If registration is pending or dealing is disabled, it shows a fixed error; otherwise it
 * starts following the combined screen state and rates stream. All subscriptions share one
 * CompositeDisposable that unbind clears, and every view callback goes through a nullable
 * reference, so late events after unbind are dropped.
 */
package com.ig.android.core.dealing.deal.mtf.deal

import com.ig.android.core.base.error.ErrorFragmentType
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.deal.mtf.rates.MtfRatesInteractor
import com.ig.android.core.dealing.deal.tabs.DealingScreenState
import com.ig.android.core.dealing.deal.tabs.DealingScreenStateEvent
import com.ig.android.core.dealing.trade.MtfMarketDealerStreams
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class MtfDealParentPresenter @Inject constructor(
        private val dealingScreenState: DealingScreenState,
        private val mtfRatesInteractor: MtfRatesInteractor,
        private val mtfMarketDealerStreams: MtfMarketDealerStreams,
        private val dealingAccountInfoProvider: DealingAccountInfoProvider
) {

    private var view: MtfDealParentView? = null

    /**
     * unbind uses clear rather than dispose, so the presenter can be bound again later.
     */
    private val disposables = CompositeDisposable()

    private fun subscribeToDealingState() {
        // combineLatest emits only once both streams have emitted. For example, state LOADED with
        // rates still loading gives IN_PROGRESS, and it becomes LOADED when the rates finish;
        // distinctUntilChanged stops repeats from re-running the view calls.
        Observables.combineLatest(dealingScreenState.states(), mtfRatesInteractor.getRates()) { state, rates ->
            // a loaded screen still shows progress while the rates are loading
            if (state == DealingScreenStateEvent.LOADED && rates.isLoading) DealingScreenStateEvent.IN_PROGRESS else state
        }.distinctUntilChanged().observeOn(IgAndroidSchedulers.scheduler)
                .subscribe(Consumer { stateEvent: DealingScreenStateEvent ->
                    view?.run {
                        // Each event drives all three outputs. LOADED shows content and hides
                        // progress and error, ERROR removes content and shows the error, and
                        // IN_PROGRESS shows only progress.
                        showProgress(stateEvent == DealingScreenStateEvent.IN_PROGRESS)
                        showScreenContent(stateEvent == DealingScreenStateEvent.LOADED)
                        if (stateEvent == DealingScreenStateEvent.ERROR) showError(ErrorFragmentType.ALLOW_TO_DETECT) else hideError()
                    }
                })
                .addTo(disposables)
    }

    fun bind(view: MtfDealParentView) {
        this.view = view
        // Only the first account info is used; later updates to the restrictions are ignored for
        // this binding.
        dealingAccountInfoProvider.observeAccountInfo()
                .map(Function { it.dealingRestrictions })
                .firstOrError()
                .subscribe(Consumer { restrictions ->
                    view.showError(when {
                        // Checked before dealingDisabled, so when both flags are set the
                        // registration error wins.
                        restrictions.pendingRegistration -> ErrorFragmentType.IN_REGISTRATION_ERROR
                        restrictions.dealingDisabled -> ErrorFragmentType.DEALING_RESTRICTED_ERROR
                        else -> {
                            // With no restriction, the state stream is started and the consumer
                            // returns without calling showError.
                            subscribeToDealingState()
                            return@Consumer
                        }
                    })
                })
                .addTo(disposables)
    }

    fun unbind() {
        view = null
        disposables.clear()
    }

    /**
     * A one-shot lookup: it takes the first market detail and opens the chart for its
     * referenceEpic. Each call adds another subscription.
     */
    internal fun subscribeToMarketDetails() {
        mtfMarketDealerStreams.marketDetail
                .firstOrError()
                .subscribe(Consumer { detail -> view?.openFullscreenChart(detail.referenceEpic) })
                .addTo(disposables)
    }

}
