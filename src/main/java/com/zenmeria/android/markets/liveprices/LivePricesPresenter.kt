/*
 * Drives a LivePricesView from the interactor's market events: attach stores the view and
 * subscribes, and dispose cancels the subscription and drops the view. When isIgmOrIgi is true,
 * the view offers a site choice and each selection switches to that site's markets; otherwise the
 * provider's site id is used. Each item's rates pass through a transformer fed by pause and
 * resume. Loading, data and error events switch the progress, content and error views.
 */
package com.zenmeria.android.markets.liveprices

import com.ig.android.core.base.eventMap
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.base.locale.LocaleStore
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.commons.lifecycle.LifecycleSwitchTransformer
import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.instruments.data.Rates
import com.zenmeria.android.markets.network.models.LivePriceItemModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

class LivePricesPresenter @Inject constructor(
    private val localeProvider: LocaleProvider,
    private val localeStore: LocaleStore,
    private val interactor: LivePricesListInteractor
) {

    /**
     * Starts as a disposed placeholder so the field holds a Disposable before attach.
     */
    private var disposable: Disposable = Disposables.disposed()
    private var view: LivePricesView? = null

    /**
     * A BehaviorSubject replays the latest pause or resume flag to each rates stream that
     * subscribes later.
     */
    private val foregroundSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val lifecycleSwitchTransformer: LifecycleSwitchTransformer<Rates.Regular> =
        LifecycleSwitchTransformer(foregroundSubject)

    private fun bindView(view: LivePricesView) {
        disposable = markets(view).eventMap { markets -> markets.map { it.copy(rates = it.rates.compose(lifecycleSwitchTransformer)) } }
            .subscribeWith(
                RequestObserver.builder<List<LivePriceItemModel>>()
                    .onLoading { onProgressChanged(it) }
                    .onData { onDataArrived(it) }
                    .onError { onDataError(it) }
                    .build()
            )
    }

    private fun markets(view: LivePricesView): Observable<Event<List<LivePriceItemModel>>> =
        if (localeProvider.isIgmOrIgi()) {
            view.setSiteTypeOptions(listOf(SiteTypeOption.SPREAD_BET, SiteTypeOption.CFD))
            // switchMap drops the previous site's stream when a new id is selected; the id is
            // stored in the locale store before its markets are requested.
            view.siteIdSelections().switchMap {
                localeStore.setSiteId(it)
                interactor.observeMarkets(it)
            }
        } else {
            interactor.observeMarkets(localeProvider.getSiteId())
        }

    private fun onDataError(throwable: Throwable?) {
        Timber.e(throwable)
        view?.setErrorVisible(true)
    }

    private fun onDataArrived(markets: List<LivePriceItemModel>) {
        view?.run {
            showMarkets(markets)
            setContentVisible(true)
        }
    }

    private fun onProgressChanged(loading: Boolean) {
        view?.run {
            // Content and error are hidden only when loading starts; when loading ends, the data
            // or error handler decides what shows.
            if (loading) {
                setContentVisible(false)
                setErrorVisible(false)
            }
            setProgressVisible(loading)
        }
    }

    fun dispose() {
        disposable = RxUtils.disposeSafely(disposable)
        view = null
    }

    fun attach(view: LivePricesView) {
        // Set before subscribing because every event handler reads view.
        this.view = view
        bindView(view)
    }

    fun pause() {
        foregroundSubject.onNext(false)
    }

    fun resume() {
        foregroundSubject.onNext(true)
    }
}
