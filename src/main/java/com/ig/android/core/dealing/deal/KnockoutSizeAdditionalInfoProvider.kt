/*
 * Picks the size field's extra text based only on the first market detail. For knockout shares it
 * follows every size change and shows a shares-per-contract string. For knockout currencies it
 * shows contract size per lot when localeProvider.isFxoOrFxc() holds, and in all other cases the
 * market's size unit as text. Only the shares branch keeps emitting; the others emit a single
 * value.
 */
package com.ig.android.core.dealing.deal

import android.content.res.Resources
import com.ig.android.core.base.isZero
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.SizeUnitToStringConverter
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.di.SizeChanges
import com.ig.android.core.dealing.trade.MarketDealerStreams
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Provider

class KnockoutSizeAdditionalInfoProvider @Inject constructor(
    private val marketDealerStreams: MarketDealerStreams,
    private val sizeUnitToStringConverter: Provider<SizeUnitToStringConverter>,
    private val currenciesPerLotFormatter: Provider<CurrenciesPerLotFormatter>,
    @SizeChanges private val sizeChanges: Observable<String>,
    private val resources: Resources,
    private val localeProvider: LocaleProvider,
) : SizeAdditionalInfoProvider {

    override fun observeAdditionalInfo(): Observable<String> {
        // firstOrError fails the stream if marketDetail completes without emitting. Later detail
        // updates never switch the chosen branch.
        return marketDealerStreams.marketDetail.firstOrError().flatMapObservable {
            if (isKnockoutShares(it)) {
                sizeChanges.map { size ->
                    val dollarsPerContract = size.toBigDecimalOrNull()
                    formatSharesPerContract(dollarsPerContract)
                }
            } else {
                Observable.just(
                    if (isKnockoutCurrencies(it) && localeProvider.isFxoOrFxc()) {
                        currenciesPerLotFormatter.get().formatPerLot(it.contractSize)
                    } else {
                        sizeUnitToStringConverter.get().convert(it.unit)
                    }
                )
            }
        }
    }

    private fun isKnockoutShares(detail: MarketData.Detail): Boolean {
        return detail.instrumentType == "KNOCKOUTS_SHARES"
    }

    private fun isKnockoutCurrencies(detail: MarketData.Detail): Boolean {
        return detail.instrumentType == "KNOCKOUTS_CURRENCIES"
    }

    private fun formatSharesPerContract(contractsArg: BigDecimal?): String {
        // A null or zero count falls back to one contract, so the product is never zero. For
        // example, size "2.5" gives 100 × 2.5 = 250.0, while "" or "0" gives 1 × 100 = 100; the
        // product is printed through toStringWithoutTrailingZeros.
        val numberOfContracts = if (contractsArg == null || contractsArg.isZero()) {
            BigDecimal.ONE
        } else {
            contractsArg
        }
        val sharesPerContract = BigDecimal.valueOf(100)
        val number = sharesPerContract.multiply(numberOfContracts)
        // The contract count and the share total fill the plural string's two format arguments in
        // that order, and the quantity passed selects the plural form.
        return resources.getQuantityString(
            R.plurals.shares_per_contract,
            getPluralIndex(numberOfContracts),
            numberOfContracts,
            number.toStringWithoutTrailingZeros()
        )
    }

    private fun getPluralIndex(decimal: BigDecimal): Int {
        // compareTo ignores scale, so 1, 1.0 and 1.00 all select 1. Every other value, including
        // fractions such as 0.5, selects 2.
        return when {
            decimal.compareTo(BigDecimal.ONE) == 0 -> 1                        // decimal == 1
            else -> 2                                                          // all other cases
        }
    }
}
