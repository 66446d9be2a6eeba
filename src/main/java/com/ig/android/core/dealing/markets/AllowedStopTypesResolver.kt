/*
 * Works out which stop types a market allows for an account, from the market's details and the
 * account. resolve runs its checks in a fixed order: knockout markets or options accounts first,
 * then active accounts, and only otherwise builds the lists from the market's dealing rules. The
 * preset results are shared instances held in fields, so callers get the same objects each time.
 */
package com.ig.android.core.dealing.markets

import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.account.AccountSubtype
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.markets.data.AllowedStopTypes
import com.ig.android.core.dealing.markets.data.TrailingStopPreference
import com.ig.android.core.dealing.markets.data.api.ApiDealingRulesData
import com.ig.android.core.dealing.markets.data.api.ApiMarketData

class AllowedStopTypesResolver {
    /**
     * Both lists hold only GUARANTEED; this is returned for any account where isActive() is true
     * and the earlier check did not match.
     */
    private val guaranteedOnly = AllowedStopTypes(
        listOf(StopType.GUARANTEED),
        listOf(StopType.GUARANTEED)
    )

    /**
     * The first list holds only NORMAL and the second list is empty.
     */
    private val normalOnly = AllowedStopTypes(
        listOf(StopType.NORMAL),
        emptyList()
    )

    fun resolve(apiMarketData: ApiMarketData, account: Account): AllowedStopTypes {
        val knockout = apiMarketData.knockoutData != null
        val options = account.accountSubtype == AccountSubtype.OPTIONS
        // This is checked before isActive, so an active options account still gets normalOnly.
        if (knockout || options) {
            return normalOnly
        }
        if (account.isActive()) {
            return guaranteedOnly
        }
        return buildStopTypes(apiMarketData)
    }

    /**
     * NORMAL is always in both lists, and GUARANTEED joins both when the dealing rules allow it.
     * TRAILING joins only onUpdate, which is passed first to AllowedStopTypes. Example: with
     * guaranteed stops allowed and preference "SHOW_DISABLED", this gives [NORMAL, GUARANTEED,
     * TRAILING] and [NORMAL, GUARANTEED].
     */
    private fun buildStopTypes(data: ApiMarketData): AllowedStopTypes {
        val onOpen = ArrayList<StopType>()
        val onUpdate = ArrayList<StopType>()
        onOpen.add(StopType.NORMAL)
        onUpdate.add(StopType.NORMAL)
        if (data.dealingRulesData.guaranteedStopsAllowed) {
            onOpen.add(StopType.GUARANTEED)
            onUpdate.add(StopType.GUARANTEED)
        }
        if (hasTrailingStop(data.dealingRulesData)) {
            onUpdate.add(StopType.TRAILING)
        }
        return AllowedStopTypes(onUpdate, onOpen)
    }

    /**
     * This is true for both SHOW_DISABLED and SHOW_ENABLED_DEFAULT_OFF, so a preference that shows
     * trailing stops as disabled still adds TRAILING.
     */
    private fun hasTrailingStop(data: ApiDealingRulesData): Boolean {
        val preference = parseTrailingStopPreference(data.trailingStopPreference)
        return preference != TrailingStopPreference.HIDE
    }

    /**
     * The match is exact and case-sensitive; any other string maps to HIDE.
     */
    private fun parseTrailingStopPreference(value: String): TrailingStopPreference {
        return when (value) {
            "SHOW_DISABLED" -> TrailingStopPreference.SHOW_DISABLED
            "SHOW_ENABLED_DEFAULT_OFF" -> TrailingStopPreference.SHOW_ENABLED_DEFAULT_OFF
            else -> TrailingStopPreference.HIDE
        }
    }
}
