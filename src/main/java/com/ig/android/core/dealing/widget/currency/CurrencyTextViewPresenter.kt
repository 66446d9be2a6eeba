/*
 * Pushes one currency to a SingleCurrencyView for each distinct market detail, until the view is
 * disposed.
 */
package com.ig.android.core.dealing.widget.currency

import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.trade.MarketDealerStreams
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class CurrencyTextViewPresenter @Inject constructor(
        private val marketDealerStreams: MarketDealerStreams
) {
    private var subscription: Disposable = Disposables.disposed()

    /**
     * Prefers the currency flagged as default, and otherwise takes the first; an empty list makes
     * first() throw.
     */
    private fun pickCurrency(currencies: List<Currency.Detailed>): Currency.Detailed {
        return currencies.firstOrNull { it.isDefault } ?:
                currencies.first()
    }

    fun dispose() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    /**
     * The empty error handler swallows stream errors, so RxJava does not report them as unhandled.
     */
    fun bindView(view: SingleCurrencyView) {
        this.subscription =
                marketDealerStreams.marketDetail
                        .distinctUntilChanged()
                        .subscribe({ marketData ->
                            view.setCurrency(pickCurrency(marketData.currencies))
                        }, { _ -> })
    }
}
