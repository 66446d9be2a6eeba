/*
 * Decides from the locale and per-asset-class flags whether ticket types apply to an instrument.
 * Every check first requires localeProvider.isFxoOrFxc(). isEnabledForMode adds a regular-mode
 * requirement on top of isTicketTypeEnabled, and isForexTicketsEnabled checks only forex.
 */
package com.ig.android.core.dealing.deal.fxticket

import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.dealing.JapaneseTicketsData
import com.ig.android.core.dealing.deal.tabs.Mode
import javax.inject.Inject

class JapaneseTicketsEnabledProvider @Inject constructor(
    private val localeProvider: LocaleProvider
) {

    /**
     * This is narrower than isTicketTypeEnabled. It is true only for the forex asset class with
     * its forex flag set, so an index instrument with its indices flag on still gives false.
     */
    fun isForexTicketsEnabled(japaneseTicketsData: JapaneseTicketsData): Boolean {
        return localeProvider.isFxoOrFxc() && japaneseTicketsData.fxTicketsImFlagEnabled && japaneseTicketsData.assetClass == INSTRUMENT_ASSET_CLASS_FOREX
    }

    fun isEnabledForMode(japaneseTicketsData: JapaneseTicketsData, mode: Mode): Boolean {
        return isTicketTypeEnabled(japaneseTicketsData) && mode.isRegular
    }

    fun isTicketTypeEnabled(japaneseTicketsData: JapaneseTicketsData): Boolean {
        // Asset classes are compared by exact string match against the constants. A value such as
        // "Forex" or any unknown class falls to else, which disables ticket types.
        return localeProvider.isFxoOrFxc() &&
                when (japaneseTicketsData.assetClass) {
                    INSTRUMENT_ASSET_CLASS_FOREX -> japaneseTicketsData.fxTicketsImFlagEnabled
                    INSTRUMENT_ASSET_CLASS_INDEX -> japaneseTicketsData.indicesTicketsImFlagEnabled
                    INSTRUMENT_ASSET_CLASS_COMMODITY -> japaneseTicketsData.commoditiesTicketsImFlagEnabled
                    INSTRUMENT_ASSET_CLASS_BOND -> japaneseTicketsData.bondsTicketsImFlagEnabled
                    else -> false
                }
    }
}
