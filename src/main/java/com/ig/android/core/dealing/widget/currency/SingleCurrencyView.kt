/*
 * The single call CurrencyTextViewPresenter uses to push the chosen currency to a view.
 */
package com.ig.android.core.dealing.widget.currency

import com.ig.android.core.dealing.data.Currency

interface SingleCurrencyView {
    fun setCurrency(currency: Currency.Detailed)
}
