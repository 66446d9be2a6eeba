/*
 * Keeps an amount field prefixed with a currency symbol while it has focus. attach stores the view
 * and resolves the symbol from the ISO code, falling back to the code itself; later text,
 * selection and focus events are checked against that symbol and corrected through AmountView.
 * After detach the view is null and every correction is skipped.
 */
package com.zenmeria.android.payments.customviews

import com.ig.android.core.base.trimNonNumericCharacters
import com.ig.android.core.commons.currency.CurrencyMapper
import javax.inject.Inject

class AmountPresenter @Inject constructor() {

    private var view: AmountView? = null
    private var currency: String = ""

    private fun updateCurrency(currencyIsoCode: String) {
        currency = CurrencyMapper.getSymbolOrDefault(currencyIsoCode, currencyIsoCode)
    }

    // Keeps the currency symbol as a prefix and the cursor behind it
    private fun formatText(value: String, cursorPosition: Int, hasFocus: Boolean) {
        if (hasFocus) {
            val currencyLength = currency.length
            view?.let {
                // Example: with symbol "$", the filtered text is put after "$", the range 0..1 is
                // coloured, and the cursor goes to the end of the new text.
                if (!value.startsWith(currency)) {
                    val formatted = currency + value.trimNonNumericCharacters()
                    it.updateText(formatted, 0, currency.length)
                    it.setCursorPosition(formatted.length)
                } else if (cursorPosition < currencyLength) {
                    it.setCursorPosition(currencyLength)
                }
            }
        }
    }

    fun detach() {
        this.view = null
    }

    fun attach(view: AmountView, currencyIsoCode: String) {
        this.view = view
        updateCurrency(currencyIsoCode)
    }

    fun onTextChanged(text: String, selStart: Int, hasFocus: Boolean) {
        formatText(text, selStart, hasFocus)
    }

    fun onInputChanged(currencyIsoCode: String, text: String, selectionStart: Int, hasFocus: Boolean) {
        updateCurrency(currencyIsoCode)
        formatText(text, selectionStart, hasFocus)
    }

    fun onFocusChanged(text: String, hasFocus: Boolean) {
        // Only on focus loss, and only when the text equals the symbol exactly; default span
        // bounds colour nothing.
        if (!hasFocus && text == currency) {
            view?.updateText("")
        }
    }
}
