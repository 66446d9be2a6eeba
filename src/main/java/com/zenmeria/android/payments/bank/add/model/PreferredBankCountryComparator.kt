/*
 * Puts the preferred bank country ahead of all others and orders the rest by display text.
 */
package com.zenmeria.android.payments.bank.add.model

import java.util.Comparator

class PreferredBankCountryComparator(private val preferredBankCountry: AvailableBankCountryModel?) : Comparator<AvailableBankCountryModel> {
    private val displayComparator = DisplayBankCountryComparator()
    override fun compare(left: AvailableBankCountryModel, right: AvailableBankCountryModel): Int {
        val preferredCode: String? = preferredBankCountry?.countryCode
        // With preferred code FR, comparing FR with DE gives -1 and DE with FR gives 1. A null
        // preferred code never matches, so all countries fall back to display order.
        return when (preferredCode) {
            left.countryCode -> when (preferredCode) {
                right.countryCode -> 0
                else -> -1
            }
            right.countryCode -> 1
            else -> displayComparator.compare(left, right)
        }
    }
}
