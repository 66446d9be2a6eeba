/*
 * Reads the market detail once from the dealing streams and pushes the label text, arrow icon and
 * colour for its knockout type into a KnockoutDirectionView. bind subscribes and keeps the
 * disposable, and dispose releases it. Pair each bind with a dispose before the next bind, because
 * bind overwrites the stored disposable.
 */
package com.ig.android.core.dealing.deal.create.knockout

import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.deal.knockout.KnockoutMarketsResourcesProvider
import com.ig.android.core.dealing.trade.MarketDealerStreams
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Knockout variant of direction picker presenter.
 */
class KnockoutDirectionPresenter @Inject constructor(
    private val marketDealerStreams: MarketDealerStreams,
    private val koResourcesProvider: KnockoutMarketsResourcesProvider
) {

    /**
     * Starts as an already-disposed placeholder, so dispose before any bind has nothing live to
     * stop.
     */
    private var subscription: Disposable = Disposables.disposed()

    /**
     * Disposes of any resources used.
     */
    fun dispose() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    /**
     * Binds the view model to the view.
     *
     * This will provide all relevant data to the view.
     *
     * @param view Target view.
     */
    fun bind(view: KnockoutDirectionView) {
        // firstOrError takes only the first emitted detail and then ends, so later detail updates
        // do not change the label.
        subscription = marketDealerStreams.marketDetail
            .firstOrError()
            .subscribe(Consumer { detail ->
                val knockoutData = detail.knockoutData!!
                // The detail must carry knockout data, or the !! throws inside the consumer.
                val knockoutType = knockoutData.knockoutType

                // All three setters are keyed by the same knockout type, so the text, arrow and
                // colour always match.
                view.setKnockoutDirectionLabelText(
                    koResourcesProvider.getTradeLabel(knockoutType)
                )
                view.setKnockoutDirectionLabelCompoundDrawable(
                    koResourcesProvider.getArrowIcon(knockoutType)
                )
                view.setKnockoutDirectionLabelTextColor(
                    koResourcesProvider.getDirectionColor(knockoutType)
                )
            })
    }
}
