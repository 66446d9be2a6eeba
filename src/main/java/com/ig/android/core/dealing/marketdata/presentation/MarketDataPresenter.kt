/*
 * Drives the market data WebView: it loads the page from the repository, sends the single sign-on
 * token and the epic to the page, and relays streaming updates into it as JavaScript. attachView
 * must be called first, because it sets the epic that handleDealOpen and sendInitialState read and
 * it starts the data and connection subscriptions; detachView clears them. pause and resume feed a
 * visibility stream that every streaming subscription is switched on. Streaming subscriptions are
 * kept by id, so a repeat subscribe or an unsubscribe can dispose them.
 */
package com.ig.android.core.dealing.marketdata.presentation

import android.net.Uri
import com.ig.android.core.base.subscribeToOnConnectedWithoutCache
import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.data.MarketType
import com.ig.android.core.dealing.deal.DirectionSelector
import com.ig.android.core.dealing.deal.tabs.DealingTabsNavigator
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.marketdata.model.DealOpen
import com.ig.android.core.dealing.marketdata.model.SubscriptionIds
import com.ig.android.core.dealing.marketdata.network.MarketDataRepository
import com.ig.android.core.dealing.marketdata.network.MarketDataResponse
import com.ig.android.core.dealing.marketdata.subscription.MarketDataSubscription
import com.ig.android.core.dealing.marketdata.subscription.SubscriptionConfiguration
import com.ig.android.core.dealing.marketdata.subscription.SubscriptionConfigurations
import com.ig.android.core.dealing.tracker.DealingTracker
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@DealScope
class MarketDataPresenter @Inject constructor(
        private val repository: MarketDataRepository,
        private val marketDataSubscription: MarketDataSubscription,
        private val dealingTabsNavigator: DealingTabsNavigator,
        private val directionSelector: DirectionSelector,
        private val networkConnectionObserver: NetworkConnectionObserver,
        private val dealingTracker: DealingTracker
) {

    /**
     * Emits false on pause and true on resume, and each streaming subscription is passed through
     * switchOnLifecycle with it.
     */
    private val visibilitySubject = BehaviorSubject.create<Boolean>()
    /**
     * Holds the latest disposable for each subscription id; a later subscribe with the same id
     * replaces the entry.
     */
    private val subscriptions = mutableMapOf<Int, Disposable>()
    private val disposables = CompositeDisposable()

    private lateinit var epic: String
    private var securityToken: String? = null
    /**
     * Guards sendInitialState so the token and epic go to the page once per loaded page; it is
     * reset on each new data.
     */
    private var ssoSent: Boolean = false

    private var view: MarketDataView? = null

    fun attachView(view: MarketDataView, epic: String) {
        this.epic = epic
        this.view = view
        subscribeToMarketData()
        observeConnection()
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun goBack() {
        view?.dismiss()
    }

    fun openUri(uri: Uri) {
        view?.openUrl(uri)
    }

    fun subscribe(subscriptionConfigurations: SubscriptionConfigurations)
            = subscriptionConfigurations.subscriptionConfigurations.forEach {
        // Any earlier stream with the same id is disposed first, so its updates are not delivered
        // twice.
        disposeSubscription(it)
        marketDataSubscription.subscribe(it)
                .switchOnLifecycle(visibilitySubject)
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe { update ->
                    val script = "$IG_NATIVE_INTEROP_TO_WEB('$STREAMING_UPDATE', '${it.subscriptionId}', $update)"
                    // For id 5 and update {"p":1}, the script is
                    // IG.NativeInterop.toWeb('streaming/update', '5', {"p":1}). The update is
                    // inserted unquoted, as a JavaScript value.
                    view?.evaluateJavascript(script)
                }
                .addTo(disposables).apply { subscriptions[it.subscriptionId] = this }

    }

    fun handleDealOpen(dealOpen: DealOpen) {
        // A deal on this screen's own epic switches tabs here, while other epics open a separate
        // deal ticket.
        if (dealOpen.epic == epic) {

            directionSelector.setDirection(dealOpen.direction)
            // A null type or one starting with "POSITION", ignoring case, opens the create position
            // tab; any other type opens the create order tab.
            if (dealOpen.type?.orderType?.startsWith("POSITION", true) != false) {
                dealingTabsNavigator.openCreatePositionTab()
            } else {
                dealingTabsNavigator.openCreateOrderTab()
            }

        } else {

            // When the type is null, a request for another epic is ignored.
            dealOpen.type?.let {
                view?.openDealTicket(
                        DealTicketData("", dealOpen.epic, MarketType.REGULAR),
                        dealOpen.direction)
            }

        }
    }

    fun sendInitialState() {
        if (!ssoSent) {
            ssoSent = true
            view?.let {
                // A null token is formatted as the text null, giving
                // IG.NativeInterop.toWeb('sso/set', 'null'). The epic follows as app/changeEpic.
                it.evaluateJavascript(String.format(interopFormat, SSO_SET, securityToken))
                it.evaluateJavascript(String.format(interopFormat, CHANGE_EPIC, epic))
            }
        }
    }

    fun pause() {
        visibilitySubject.onNext(false)
    }

    fun resume() {
        visibilitySubject.onNext(true)
    }

    fun unsubscribe(ids: SubscriptionIds) {
        // Disposes the streams of the listed ids, but their entries stay in the map, so a later
        // subscribe disposes them again.
        subscriptions.filterKeys { ids.subscriptionIds.contains(it) }
                .values.forEach(Disposable::dispose)
    }

    fun trackView() {
        dealingTracker.trackMarketInfo()
    }

    private fun subscribeToMarketData() {
        repository.marketData()
                .subscribeWith(RequestObserver.builder<MarketDataResponse>()
                        .onLoading {
                            view?.run {
                                if (it) {
                                    setWebViewVisible(false)
                                    setErrorVisible(false)
                                }
                                setProgressVisible(it)
                            }
                        }
                        .onError { showErrorState() }
                        .onData {
                            // A new page needs the initial state again, so the guard is cleared
                            // before the URL is loaded.
                            ssoSent = false
                            view?.apply {
                                setWebViewVisible(true)
                                loadUrl(it.url, it.headers)
                            }
                            // Stored for sendInitialState; it is null when the headers lack
                            // X-SECURITY-TOKEN.
                            securityToken = it.headers[SECURITY_TOKEN]
                        }
                        .build())
                .addTo(disposables)
    }

    private fun disposeSubscription(configuration: SubscriptionConfiguration) {
        if (subscriptions.containsKey(configuration.subscriptionId)) {
            subscriptions[configuration.subscriptionId]?.dispose()
        }
    }

    private fun observeConnection() {
        // Each time the observer's callback fires, the repository's cached request is cleared.
        networkConnectionObserver.subscribeToOnConnectedWithoutCache { repository.refresh() }
                .addTo(disposables)
    }

    fun showError() {
        showErrorState()
    }

    private fun showErrorState() {
        view?.run{
            setWebViewVisible(false)
            setErrorVisible(true)
        }
    }
}

/**
 * Interop names used in the scripts sent to the page. interopFormat fills its two %s slots with an
 * action and a value.
 */
private const val IG_NATIVE_INTEROP_TO_WEB = "IG.NativeInterop.toWeb"
private const val STREAMING_UPDATE = "streaming/update"
private const val interopFormat = "IG.NativeInterop.toWeb('%s', '%s')"
private const val SSO_SET = "sso/set"
private const val CHANGE_EPIC = "app/changeEpic"
private const val SECURITY_TOKEN = "X-SECURITY-TOKEN"
