/*
 * Presenter that fills an MtfHeaderLabelsView from the market detail stream and turns info-icon
 * taps into navigation. bind opens two subscriptions and keeps both in one CompositeDisposable,
 * which dispose clears together. The view calls bind on attach and dispose on detach.
 */
package com.ig.android.core.dealing.deal.mtf.deal

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.data.MtfTurboType
import com.ig.android.core.dealing.data.TurbosDirection
import com.ig.android.core.dealing.deal.mtf.turboLabelColorAttr
import com.ig.android.core.dealing.deal.mtf.turboLabelIconRes
import com.ig.android.core.dealing.deal.mtf.turboLabelRes
import com.ig.android.core.dealing.trade.MtfMarketDealerStreams
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class MtfHeaderLabelsPresenter @Inject constructor(
    private val mtfMarketDealerStreams: MtfMarketDealerStreams
) {

    private val disposables = CompositeDisposable()

    /**
     * Maps the turbo type to the direction type that the label helper functions take; the when
     * covers both SHORT and LONG.
     */
    private val MtfTurboType.direction: TurbosDirection
        get() {
            return when (this) {
                MtfTurboType.SHORT -> TurbosDirection.SHORT
                MtfTurboType.LONG -> TurbosDirection.LONG
            }
        }

    fun dispose() {
        disposables.dispose()
    }

    fun bind(view: MtfHeaderLabelsView) {
        // Each market detail emission is observed on IgAndroidSchedulers.scheduler and rewrites
        // all three labels. The direction picks the text, colour attribute and icon together, so
        // they always match: a LONG turbo type yields the LONG variants of all three.
        mtfMarketDealerStreams.marketDetail
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe {
                view.setInstrumentName(it.instrumentName)
                view.setStrikeLevel(it.mtfInstrument.strikeLevel)
                val direction = it.turboType.direction
                view.setDirectionLabel(
                    turboLabelRes(direction),
                    turboLabelColorAttr(direction),
                    turboLabelIconRes(direction)
                )
            }.addTo(disposables)

        // Taps are not moved to another scheduler, so navigation runs on whatever thread the click
        // stream emits on.
        view.turboInfoIconClicks()
            .subscribe { view.navigateToTurboInfo() }
            .addTo(disposables)
    }
}
