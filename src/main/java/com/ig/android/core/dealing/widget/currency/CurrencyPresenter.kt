/*
 * Feeds a CurrencyView from the market detail stream. Each distinct detail replaces the currency
 * list, then either shows the only currency as static text or shows the spinner and selects a
 * resolved code. bindView stores one subscription that dispose releases, so a view must be
 * disposed before it is bound again; CurrencyLayout's attached flag keeps to this.
 */
package com.ig.android.core.dealing.widget.currency

import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.settings.DealPreferencesStorage
import com.ig.android.core.dealing.settings.network.interactor.DealPreference
import com.ig.android.core.dealing.trade.MarketDealerStreams
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class CurrencyPresenter @Inject constructor(
        private val marketDealerStreams: MarketDealerStreams,
        private val dealPreferences: DealPreferencesStorage
) {

    /**
     * Takes the first non-null of these: the passed code, the last traded deal currency when that
     * preference is on and still offered, the currency flagged as default, and finally the first
     * currency. For example, with EUR and USD (default), no passed code and the preference off, it
     * yields USD. An empty list makes first() throw.
     */
    private fun resolveCurrencyCodeOrDefault(detail: MarketData.Detail, currencyCode: String?)
            : String {
        return currencyCode ?: detail.getDealSizeCurrencyCode() ?:
                detail.currencies.firstOrNull { it.isDefault }?.code
                ?: detail.currencies.first().code
    }

    /**
     * Starts as an already disposed handle, so the field is never null before bindView.
     */
    private var subscription: Disposable = Disposables.disposed()

    /**
     * Returns null when the DEAL_SIZE preference is off, when no currency was last traded, or when
     * the market no longer offers that currency.
     */
    private fun MarketData.Detail.getDealSizeCurrencyCode(): String? =
            if (dealPreferences.isPreferenceEnabled(DealPreference.DEAL_SIZE)) {
                dealSettings.lastTradedDealCurrency?.let { currencyCode ->
                    currencies.find { it.code == currencyCode }?.code
                }
            } else {
                null
            }

    fun dispose() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    fun bindView(view: CurrencyView, selectedCurrencyCode: String?) {

        // The selectedCurrencyCode captured here is reused for every later detail, so each update
        // selects that code again.
        this.subscription =
                marketDealerStreams.marketDetail
                        .distinctUntilChanged()
                        .subscribe { marketDetail ->

                            val singleCurrencyAvailable = marketDetail.currencies.size == 1

                            view.setCurrencies(marketDetail.currencies)

                            // If there is only one available currency, show it statically:
                            view.setStaticCurrencyVisibility(singleCurrencyAvailable)

                            // Otherwise allow selection:
                            view.setCurrencySpinnerVisibility(!singleCurrencyAvailable)

                            if (singleCurrencyAvailable) {
                                view.setStaticCurrency(marketDetail.currencies.first())
                            } else {
                                view.setSelectedCurrencyCode(
                                        resolveCurrencyCodeOrDefault(
                                                marketDetail,
                                                selectedCurrencyCode
                                        )
                                )
                            }
                        }
    }
}
