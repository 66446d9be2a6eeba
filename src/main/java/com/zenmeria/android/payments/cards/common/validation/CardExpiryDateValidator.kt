package com.zenmeria.android.payments.cards.common.validation

import com.ig.android.core.base.time.TimeProvider
import java.util.Calendar
import javax.inject.Inject

/**
 * Tells whether a card's expiry date, written "MM/yy", has not passed yet; a card stays valid
 * until the end of its expiry month.
 */
class CardExpiryDateValidator @Inject constructor(private val timeProvider: TimeProvider) {

    fun isValid(expiryDate: String): Boolean {
        val match = EXPIRY_REGEX.matchEntire(expiryDate.trim()) ?: return false
        val month = match.groupValues[1].toInt()
        val year = 2000 + match.groupValues[2].toInt()
        val now = timeProvider.newCalendar()
        val currentYear = now.get(Calendar.YEAR)
        val currentMonth = now.get(Calendar.MONTH) + 1
        return year > currentYear || (year == currentYear && month >= currentMonth)
    }

    private companion object {
        val EXPIRY_REGEX = "(0?[1-9]|1[012])/(\\d{2})".toRegex()
    }
}
