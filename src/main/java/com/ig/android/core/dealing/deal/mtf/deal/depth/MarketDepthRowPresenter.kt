/*
 * Feeds one depth row. Bids and offers at the row's level go to showBid and showOffer, and deal
 * direction changes become bid or offer highlighting. Row visibility is pushed into a
 * BehaviorSubject that switchOnLifecycle combines with the depth stream. bind must follow dispose,
 * not precede it, because all subscriptions share one CompositeDisposable.
 */
package com.ig.android.core.dealing.deal.mtf.deal.depth

import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.instruments.data.MarketDepth
import com.ig.android.core.instruments.data.MarketDepthArray
import com.ig.android.core.instruments.data.MarketDepthRate
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class MarketDepthRowPresenter @Inject constructor(
    private val marketDepth: Flowable<MarketDepth>
) {

    /**
     * Once disposed, a CompositeDisposable disposes anything added later, so calling bind again
     * after dispose on the same presenter leaves nothing running.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Starts at false until the view reports its visibility. distinctUntilChanged below ignores
     * repeated values.
     */
    private val lifecycleSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    fun bind(view: MarketDepthRowView, depthIndex: Int) {
        marketDepth.switchOnLifecycle(lifecycleSubject.distinctUntilChanged())
            .map { (bids, offers) ->
                bids.selectRateFor(depthIndex) to offers.selectRateFor(depthIndex)
            }
            .subscribe(RateRowConsumer(view))
            .addTo(disposables)

        view.rowVisibilityChanges()
            .subscribe { visible ->
                lifecycleSubject.onNext(visible)
            }
            .addTo(disposables)

        view.directionChanges()
            .subscribe(DirectionConsumer(view))
            .addTo(disposables)
    }

    fun dispose() {
        disposables.dispose()
    }

    /**
     * Any index outside 1 to 5 throws inside map, which ends the depth subscription with an error.
     */
    private fun MarketDepthArray.selectRateFor(index: Int): MarketDepthRate = when (index) {
        1 -> depth1
        2 -> depth2
        3 -> depth3
        4 -> depth4
        5 -> depth5
        else -> throw IllegalArgumentException("Not supported index")
    }

    private class DirectionConsumer(
        private val view: MarketDepthRowView
    ) : Consumer<DealDirection> {
        override fun accept(direction: DealDirection) {
            // SELL highlights the bid and BUY highlights the offer. Any other direction clears
            // both.
            view.setBidSelected(direction == DealDirection.SELL)
            view.setOfferSelected(direction == DealDirection.BUY)
        }
    }

    private class RateRowConsumer(
        private val view: MarketDepthRowView
    ) : Consumer<Pair<MarketDepthRate, MarketDepthRate>> {
        override fun accept(value: Pair<MarketDepthRate, MarketDepthRate>) {
            // The bid is first and the offer is second, matching the order built in bind.
            val bid = value.first
            val offer = value.second
            view.showBid(bid.price, bid.size)
            view.showOffer(offer.price, offer.size)
        }
    }
}
