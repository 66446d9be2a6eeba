/*
 * Maps a knockout type to drawable, colour-attribute and string resources. Icons and colours
 * depend only on the type. Direction names and trade labels also choose between bull/bear and
 * call/put wording through one shared check of account type and locale. The two string methods run
 * that check on every call, so they follow the current account and locale.
 */
package com.ig.android.core.dealing.deal.knockout

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.markets.data.KnockoutType
import javax.inject.Inject

/**
 * Provides Knockout Markets Resources depending on the Account or [LocaleProvider]'s country
 */
class KnockoutMarketsResourcesProvider @Inject constructor(
    private val accountInfoProvider: DealingAccountInfoProvider,
    private val localeProvider: LocaleProvider
) {

    @DrawableRes
    fun getArrowIcon(type: KnockoutType) = when (type) {
        KnockoutType.BULL -> R.drawable.ic_arrow_oblique_up
        KnockoutType.BEAR -> R.drawable.ic_arrow_oblique_down
    }

    /**
     * Bull shows the primary side in buyColor and bear dims it. getSecondaryColor mirrors this, so
     * each type colours exactly one of the two sides.
     */
    @AttrRes
    fun getPrimaryColor(type: KnockoutType) = when (type) {
        KnockoutType.BULL -> R.attr.buyColor
        KnockoutType.BEAR -> R.attr.disabledButtonColor
    }

    @AttrRes
    fun getDirectionColor(type: KnockoutType) = when (type) {
        KnockoutType.BULL -> R.attr.buyColor
        KnockoutType.BEAR -> R.attr.sellColor
    }

    @StringRes
    fun getDirectionName(type: KnockoutType) = when (type) {
        // For example, a spreadbet account gets R.string.bull. A non-spreadbet account outside the
        // listed locales gets R.string.call.
        KnockoutType.BULL -> if (usesSpreadbetTerms()) {
            R.string.bull
        } else {
            R.string.call
        }

        KnockoutType.BEAR -> if (usesSpreadbetTerms()) {
            R.string.bear
        } else {
            R.string.put
        }
    }

    @AttrRes
    fun getSecondaryColor(type: KnockoutType) = when (type) {
        KnockoutType.BULL -> R.attr.disabledButtonColor
        KnockoutType.BEAR -> R.attr.sellColor
    }

    @StringRes
    fun getTradeLabel(type: KnockoutType) = when (type) {
        KnockoutType.BULL -> if (usesSpreadbetTerms()) {
            R.string.trade_bull
        } else {
            R.string.trade_call
        }

        KnockoutType.BEAR -> if (usesSpreadbetTerms()) {
            R.string.trade_bear
        } else {
            R.string.trade_put
        }
    }

    /**
     * True when any one of the four conditions holds, so the locale checks switch to bull/bear
     * wording even for accounts that are not spreadbet.
     */
    private fun usesSpreadbetTerms() = (accountInfoProvider.accountType ==
            AccountType.Spreadbet
            || localeProvider.isFxoOrFxc()
            || localeProvider.isAum
            || localeProvider.isSgx())
}
