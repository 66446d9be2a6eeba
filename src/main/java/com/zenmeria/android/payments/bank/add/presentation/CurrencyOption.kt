/*
 * Wraps an available currency so that its string form, as shown in a list, is the currency's ISO
 * code.
 */
package com.zenmeria.android.payments.bank.add.presentation

import com.zenmeria.android.payments.bank.add.model.AvailableCurrencyModel

internal class CurrencyOption(val currency: AvailableCurrencyModel) {
    override fun toString(): String {
        return currency.isoCode
    }
}
