/*
 * Wraps an available bank country so that its string form, as shown in a list, is the country's
 * display value.
 */
package com.zenmeria.android.payments.bank.add.presentation

import com.zenmeria.android.payments.bank.add.model.AvailableBankCountryModel

internal class BankCountryOption(val country: AvailableBankCountryModel) {
    override fun toString(): String {
        return country.displayValue
    }
}
