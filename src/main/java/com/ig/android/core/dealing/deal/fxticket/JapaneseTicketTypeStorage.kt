/*
 * Saves the selected ticket type in shared preferences under a key built from the current account
 * id, so each account keeps its own choice.
 */
package com.ig.android.core.dealing.deal.fxticket

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ig.android.core.dealing.DealingAccountInfoProvider
import javax.inject.Inject

class JapaneseTicketTypeStorage @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val accountInfoProvider: DealingAccountInfoProvider
) {
    private val storageKey: String
        get() = "key_japanese_ticket_type_${accountInfoProvider.accountId}"

    /**
     * Returns null when no value is stored. A stored name that matches no FxTicketType constant
     * makes valueOf throw.
     */
    fun getTicketType(): FxTicketType? =
        sharedPreferences.getString(storageKey, null)?.let { FxTicketType.valueOf(it) }

    fun setTicketType(ticketType: FxTicketType) {
        sharedPreferences.edit {
            putString(storageKey, ticketType.name)
        }
    }
}
