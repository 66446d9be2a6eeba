/*
 * Drives a SizeView from two streams. Size boundaries set the decimal filter and the min-size
 * label. Market details may prefill the last traded size. Both subscriptions share one
 * CompositeDisposable. dispose clears it, so attachView can run again afterwards. Calling
 * attachView twice without dispose leaves both sets of subscriptions active.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.base.maxScale
import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.settings.DealPreferencesStorage
import com.ig.android.core.dealing.settings.network.interactor.DealPreference
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.SizeBoundaryStream
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import javax.inject.Inject

class SizePresenter @Inject constructor(
        private val marketDealerStreams: MarketDealerStreams,
        private val stringResolver: StringResolver,
        private val dealPreferencesStorage: DealPreferencesStorage,
        private val sizeBoundaryStream: SizeBoundaryStream
) {

    /**
     * clear() rather than dispose() is used on this container, so it stays usable for a later
     * attachView.
     */
    private val disposables = CompositeDisposable()

    private fun formatMinLabel(minSize: BigDecimal) =
            stringResolver.getFormattedString(R.string.min_lower_case_colon, minSize.toStringWithoutTrailingZeros())

    private fun observeSizeBoundary(view: SizeView) {
        sizeBoundaryStream.observeSizeBoundary()
                .subscribe {
                    // An empty boundary gives a null minSize. The label then becomes an empty
                    // string, and null is still passed to maxScale(2) for the filter.
                    val size = it.orNull()
                    val minSize = size?.minSize
                    view.setDecimalPlacesFilter(minSize.maxScale(2))
                    view.setMinSize(if (minSize == null) "" else formatMinLabel(minSize))
                }
                .addTo(disposables)
    }

    // The last traded size is only applied on the first run and when the preference is enabled
    private fun applyLastTradedSize(view: SizeView, lastTradedDealSize: String?, firstRun: Boolean) {
        // The preference is read on every emission, so changing it while attached affects later
        // emissions.
        if (dealPreferencesStorage.isPreferenceEnabled(DealPreference.DEAL_SIZE) && firstRun && lastTradedDealSize != null) {
            view.setLastTradedSize(lastTradedDealSize)
        }
    }


    /**
     * The check runs on every market detail emission, but only until a last traded size has been seen
     * in this attach.
     */
    private fun observeLastTradedSize(view: SizeView, firstRun: Boolean) {
        // Local to this subscription. For example, with firstRun true and emissions null, "5",
        // "7": null does nothing, "5" is applied and clears the flag, and "7" is ignored. The flag
        // is cleared even when the preference is off.
        var pending = firstRun
        // Consecutive equal market details are skipped, so the check does not rerun for repeated
        // values.
        marketDealerStreams.marketDetail.distinctUntilChanged()
                .subscribe { marketDetail ->
                    val lastTradedDealSize = marketDetail.dealSettings.lastTradedDealSize
                    applyLastTradedSize(view, lastTradedDealSize, pending)
                    if (lastTradedDealSize != null) pending = false
                }
                .addTo(disposables)
    }

    fun dispose() {
        disposables.clear()
    }

    /**
     * Last traded size is subscribed before the boundary stream. Both subscriptions write to the
     * same view.
     */
    fun attachView(view: SizeView, firstRun: Boolean) {
        observeLastTradedSize(view, firstRun)
        observeSizeBoundary(view)
    }
}
