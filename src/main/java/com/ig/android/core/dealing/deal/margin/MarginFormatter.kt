/*
 * Turns a successful margin result into the strings the margin view shows: a label, a primary
 * amount in account currency and a secondary amount in trade currency. Negative deltas are always
 * shown as absolute values. On non-Options accounts a negative amount is wrapped in the
 * margin-returned text and its secondary value is dropped. On Options accounts a negative
 * account-currency delta instead switches the label, leaving the bare amount. For example, -250 on
 * a non-Options account becomes the returned text around the formatted 250 under the plain margin
 * label.
 */
package com.ig.android.core.dealing.deal.margin

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.formatCurrency
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.margin.view.MarginCalculationResult
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.margin.data.MarginAmount
import com.ig.core.android.commons.resources.StringResolver

import java.text.DecimalFormat

import javax.inject.Inject

class MarginFormatter @Inject constructor(
    private val stringResolver: StringResolver,
    private val currencyFormat: DecimalFormat,
    private val accountInfoProvider: DealingAccountInfoProvider
) {
    private fun Margin.Success.isSameCurrency(): Boolean {
        return depositDeltaAccountCurrency.currencyCode == depositDeltaTradeCcy.currencyCode
    }

    /**
     * Only the account-currency delta decides the label; the trade-currency sign is ignored here.
     */
    private fun Margin.Success.getMarginLabel(): String {
        val stringId = if (depositDeltaAccountCurrency.amount < 0 && accountInfoProvider.accountType == AccountType.Options) R.string.options_margin_returned
        else R.string.margin

        return stringResolver.getString(stringId)
    }

    private fun MarginAmount.format(): String {
        // An empty currency code yields an empty string, which the layout treats as "hide this
        // row".
        if (currencyCode.isEmpty()) return ""

        val formattedCurrency = currencyFormat.formatCurrency(currencyCode, amount.toBigDecimal().abs())
        return if (amount < 0 && accountInfoProvider.accountType != AccountType.Options)
            stringResolver.getFormattedString(R.string.margin_returned, formattedCurrency)
        else
            formattedCurrency
    }

    private fun Margin.Success.formatPrimary(): String {
        return depositDeltaAccountCurrency.format()
    }

    private fun Margin.Success.formatSecondary(): String {
        val depositDeltaTradeCcy = depositDeltaTradeCcy

        // The secondary row is dropped when it would repeat the primary amount in the same
        // currency, or when a negative amount on a non-Options account would show a second
        // returned message.
        val shouldBeEmpty = isSameCurrency() ||
            (depositDeltaTradeCcy.amount < 0 && accountInfoProvider.accountType != AccountType.Options)
        return if (shouldBeEmpty) "" else depositDeltaTradeCcy.format()
    }

    fun calculate(margin: Margin.Success): MarginCalculationResult {
        return MarginCalculationResult(
            label = margin.getMarginLabel(),
            primaryValue = margin.formatPrimary(),
            secondaryValue = margin.formatSecondary(),
            secondaryCurrency = margin.depositDeltaTradeCcy.currencyCode
        )
    }
}
