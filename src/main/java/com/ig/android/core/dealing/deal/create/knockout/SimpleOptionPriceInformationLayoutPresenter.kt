package com.ig.android.core.dealing.deal.create.knockout

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.instruments.data.Rates
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Presenter of the simple option price information view.
 */
class SimpleOptionPriceInformationLayoutPresenter @Inject constructor(
    private val marketDealerStreams: MarketDealerStreams
) {

    /**
     * Starts disposed so dispose() before bind() has nothing to release.
     */
    private var subscription: Disposable = Disposables.disposed()

    /**
     * Subscribes to the knockout rates of the market and shows the option price in the view.
     */
    private fun subscribe(view: SimpleOptionPriceInformationView) {
        // Only knockout rates reach the view; other Rates types are filtered out.
        subscription =
            marketDealerStreams.rates
                .ofType<Rates.Knockout>(Rates.Knockout::class.java)
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe(OptionPriceConsumer(view))
    }

    /**
     * Disposes of any resources used.
     */
    fun dispose() {
        // The returned value is not stored, so the field keeps the disposed subscription until the
        // next bind.
        RxUtils.disposeSafely(subscription)
    }

    /**
     * Binds the view model to the view.
     *
     * This will provide all relevant data to the view.
     *
     * @param view target view.
     */
    fun bind(view: SimpleOptionPriceInformationView) {
        subscribe(view)
    }

    /**
     * Updates the option price shown in the view.
     */
    private class OptionPriceConsumer(
        private val view: SimpleOptionPriceInformationView
    ) : Consumer<Rates.Knockout> {

        /**
         * Shows the offer side display value only, not the bid.
         */
        override fun accept(knockout: Rates.Knockout) =
            view.setOptionPrice(knockout.prices.offer.displayValue)
    }
}
