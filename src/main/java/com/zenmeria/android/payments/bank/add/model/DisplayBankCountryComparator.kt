/*
 * Orders bank countries by display text using String.compareTo, which is case-sensitive and not
 * locale-aware.
 */
package com.zenmeria.android.payments.bank.add.model

import java.util.Comparator

class DisplayBankCountryComparator : Comparator<AvailableBankCountryModel> {
    override fun compare(left: AvailableBankCountryModel, right: AvailableBankCountryModel) =
            left.displayValue.compareTo(right.displayValue)
}
