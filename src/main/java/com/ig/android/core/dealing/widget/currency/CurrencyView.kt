/*
 * Declares the calls CurrencyPresenter uses to fill the currency list, set the selection and
 * switch between the spinner and the static text.
 */
package com.ig.android.core.dealing.widget.currency

import com.ig.android.core.dealing.data.Currency

interface CurrencyView {
    fun setSelectedCurrencyCode(currencyCode: String)
    fun setCurrencies(currencies: List<Currency.Detailed>)
    fun setCurrencySpinnerVisibility(visible : Boolean)
    fun setStaticCurrency(currency: Currency.Detailed)
    fun setStaticCurrencyVisibility(visible : Boolean)
}
