/*
 * Loads one signal's details into a passive view and then keeps its price live. attach stores the
 * view and subscribes to the interactor's details request. The loading, data and error callbacks
 * switch the view between spinner, content and error states. Data renders every field with its
 * visibility and starts a rates subscription that passes through switchOnLifecycle with the
 * tab-visibility subject. Each price tick sets a direction arrow and restarts a 300 ms timer that
 * resets it to SAME. All subscriptions share one CompositeDisposable cleared on detach, after
 * which the view calls do nothing because view is null.
 */
package com.ig.android.core.dealing.signals

import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.base.time.DateFormatProvider
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.widget.signal.interactor.SignalDetailsInteractor
import com.ig.android.core.dealing.widget.signal.model.DurationParser
import com.ig.android.core.dealing.widget.signal.model.SignalDetails
import com.ig.android.core.dealing.widget.signal.model.SignalDuration
import com.ig.android.core.dealing.widget.signal.model.SignalUpdate
import com.ig.android.core.instruments.data.Direction
import com.ig.android.core.instruments.data.Rates
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class FullSignalTabPresenter  @Inject constructor(
    private val signalDetailsInteractor: SignalDetailsInteractor,
    private val marketDealerStreams: MarketDealerStreams,
    private var durationParser: DurationParser,
    private val stringResolver: StringResolver,
    dateFormatProvider: DateFormatProvider
) {

    /**
     * Holds the details request, the rates stream and the arrow timer. clear() disposes them but
     * leaves the container usable, so a later attach can subscribe again.
     */
    private val disposables = CompositeDisposable()
    /**
     * The latest arrow-reset timer, kept so the next price tick can drop it before it fires.
     */
    private var arrowHideDisposable: Disposable? = null
    private var view: FullSignalTabView? = null
    /**
     * Replays the last shown or hidden value to late subscribers, and holds no value until
     * setTabShown or setTabHidden is first called.
     */
    private val visibilitySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val dateTimeFormat = dateFormatProvider.dateTime

    /**
     * Each attach starts a fresh details request, so attach must come before any data reaches the
     * view.
     */
    fun attach(view: FullSignalTabView) {
        this.view = view
        loadDetails()
    }

    /**
     * After this, every view?. call in pending callbacks is a no-op.
     */
    fun detach() {
        disposables.clear()
        view = null
    }

    /**
     * Only clears the spinner and error here; chart image visibility is left to the view.
     */
    fun onChartLoaded() {
        view?.apply {
            setChartProgressVisible(false)
            setChartErrorVisible(false)
        }
    }

    fun onChartLoadFailed() {
        view?.apply {
            setChartImageVisible(false)
            setChartProgressVisible(false)
            setChartErrorVisible(true)
        }
    }

    fun setTabShown() {
        visibilitySubject.onNext(true)
    }

    fun setTabHidden() {
        visibilitySubject.onNext(false)
    }

    private fun loadDetails() {
        signalDetailsInteractor.observeDetails()
            .subscribeWith(
                RequestObserver.builder<SignalDetails>()
                    .onLoading(Consumer {
                        view?.apply {
                            // Loading true hides stale content and errors under the spinner.
                            // Loading false only stops the spinner, because onData or onError
                            // decides what shows next.
                            if (it) {
                                setErrorVisible(false)
                                setContentVisible(false)
                            }

                            setLoading(it)
                        }
                    })
                    .onData(Consumer {
                        view?.setContentVisible(true)
                        showDetails(it)
                        // Rates can start only here, because the deal direction comes from the
                        // loaded details.
                        subscribeRates(it.direction)
                    })
                    .onError(Consumer {
                        view?.setErrorVisible(true)
                        Timber.e(it)
                    })
                    .build()
            )
            .addTo(disposables)
    }

    private fun subscribeRates(direction: DealDirection) {
        marketDealerStreams.rates
            .switchOnLifecycle(visibilitySubject)
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { rates ->
                view?.apply {
                    // A BUY signal shows the offer price; any other direction shows the bid.
                    val price = selectPrice(direction, rates)
                    setPrice(price.displayValue)
                    setPriceDirection(price.direction)
                }

                // Runs on every tick, even when no view is attached.
                scheduleArrowHide()
            }
            .addTo(disposables)
    }

    private fun selectPrice(direction: DealDirection, rates: Rates) =
        if (direction == DealDirection.BUY) rates.prices.offer else rates.prices.bid

    private fun showDetails(details: SignalDetails) {
        view?.apply {
            // An empty chart URL hides the whole chart container instead of loading nothing.
            if (details.smallChartUrl.isNotEmpty()) {
                setChartContainerVisible(true)
                loadChartImage(details.smallChartUrl)
            } else {
                setChartContainerVisible(false)
            }

            // The price from the details is shown until the first rates tick overwrites it.
            setPrice(details.latest)
            setSource(details.source)

            showResistanceLevel(details.resistanceLevel)
            showSupportLevel(details.supportLevel)
            showAnalysis(details.analysis)
            showTimestamp(details.publishedTime)

            showDuration(details.signalDuration)

            showUpdatedTime(details.updatedTime)

            showConfidence(details.confidence)

            showUpdates(details.updates)

            // showFullSignalStats runs last, after every field and its visibility have been set.
            showFullSignalStats()
        }
    }

    private fun showDuration(signalDuration: SignalDuration) {
        view?.apply {
            // The parser's text is upper-cased in the device's default locale before the view gets
            // it.
            durationParser.formatDuration(signalDuration)
                .uppercase(Locale.getDefault())
                .let(this::setDuration)
        }
    }

    /**
     * A null timestamp leaves the published time as it was; there is no visibility toggle for it.
     */
    private fun showTimestamp(timestamp: Long?) {
        if (timestamp != null) {
            view?.apply {
                dateTimeFormat.format(timestamp).let {
                    setPublishedTime(it)
                }
            }
        }
    }

    private fun showConfidence(confidence: String?) {
        view?.apply {
            val visible = confidence != null

            if (visible) {
                // For example, confidence "75" is shown as "75%".
                setConfidence(String.format("%s%%", confidence))
            }

            setConfidenceVisible(visible)
        }
    }

    private fun showAnalysis(analysis: List<String>?) {
        view?.apply {
            // A null list hides the analysis; a list whose lines are all blank hides it and
            // returns early.
            if (analysis == null) {
                setAnalysisVisible(false)
            } else {
                val builder = StringBuilder()
                // For example, ["Buy above 1.2", " ", "Target 1.3"] becomes "Buy above 1.2\nTarget
                // 1.3": blank lines are skipped and the trailing newline is removed.
                analysis.forEach { field ->
                    if (field.isNotBlank()) {
                        builder.append(field).append("\n")
                    }
                }
                if (builder.length > 1) {
                    builder.deleteCharAt(builder.length - 1)
                }
                if (builder.length <= 1) {
                    setAnalysisVisible(false)
                    // This return leaves showAnalysis, so setAnalysis is skipped.
                    return
                }
                setAnalysis(builder.toString())
                setAnalysisVisible(true)
            }
        }
    }

    private fun showUpdatedTime(time: Long?) {
        view?.apply {
            val visible = time != null

            if (visible) {
                // A null time hides the row and leaves the text unset.
                time?.let { dateTimeFormat.format(it) }?.let(this::setUpdatedTime)
            }

            setUpdatedTimeVisible(visible)
        }
    }

    private fun showResistanceLevel(resistanceLevel: String?) {
        view?.apply {
            val visible = resistanceLevel != null

            if (resistanceLevel != null) {
                setResistanceLevel(resistanceLevel)
            }

            setResistanceLevelVisible(visible)
        }
    }

    private fun showUpdates(updates: List<SignalUpdate>?) {
        view?.apply {
            val visible = updates.orEmpty().isNotEmpty()

            if (visible) {
                // Reversed, so the last update in the list is shown first. Each header reads
                // "<signal_updates text> - <formatted time>" followed by a newline, and the
                // content is the update text.
                val updateMetadata = updates.orEmpty().reversed().map { signalUpdate ->
                    UpdateMetadata(
                        String.format("%s - %s\n",
                            stringResolver.getString(R.string.signal_updates),
                            dateTimeFormat.format(signalUpdate.updateTime)),
                        signalUpdate.update)
                }

                setUpdates(updateMetadata)
            }

            // A null or empty list hides the updates section.
            setUpdatesVisible(visible)
        }
    }

    private fun showSupportLevel(supportLevel: String?) {
        view?.apply {
            val visible = supportLevel != null

            if (supportLevel != null) {
                setSupportLevel(supportLevel)
            }

            setSupportLevelVisible(visible)
        }
    }

    private fun scheduleArrowHide() {
        // CompositeDisposable.remove also disposes the pending timer, so only the newest timer
        // survives. The arrow returns to SAME 300 ms after the latest tick.
        arrowHideDisposable?.let { disposables.remove(it) }
        arrowHideDisposable = Observable.timer(300, TimeUnit.MILLISECONDS)
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe {
                view?.setPriceDirection(Direction.SAME)
            }
            .addTo(disposables)
    }
}
