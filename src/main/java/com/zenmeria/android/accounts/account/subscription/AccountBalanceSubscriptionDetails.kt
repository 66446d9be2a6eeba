/*
 * Decides, for each account type, which balance fields are streamed, how the subscription item key
 * is formed and how an incoming update becomes the matching AccountBalanceModel variant.
 * getSubscriptionFields is the single source of the field list: buildAccountKey embeds it in the
 * key, and createBalanceModel reads the same fields back for the same type. For CFD, spread bet,
 * forex and other accounts under a Japanese locale, the used margin percentage is not requested
 * but is computed from equity and total deposit.
 */
package com.zenmeria.android.accounts.account.subscription

import com.ig.android.core.account.EquityMarginPctProvider
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.getStringValueOrEmpty
import com.ig.android.core.base.toBigDecimalOrZero
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import com.zenmeria.android.accounts.account.model.AccountBalanceModel

import javax.inject.Inject

class AccountBalanceSubscriptionDetails @Inject constructor(
  private val localeProvider: LocaleProvider,
  private val equityMarginProvider: EquityMarginPctProvider
) {
  companion object {
    /**
     * Any field that createBalanceModel reads for a type must also be listed for that type in
     * getSubscriptionFields.
     */
    private val availableCashField = Field("AC_AVAILABLE_CASH")
    private val totalDepositField = Field("AC_TOTAL_DEPOSIT")
    private val totalGainLossField = Field("AC_TOTAL_GAIN_LOSS")
    private val availableBalanceField = Field("AC_AVAILABLE_BALANCE")
    private val equityField = Field("AC_EQUITY")
    private val usedMarginPctField = Field("AC_USED_MARGIN_PCT")
    private val availableToWithdrawTotalField = Field("AC_AVAILABLE_TO_WITHDRAW_TOTAL")
    private val valueOfHoldingsField = Field("VALUE_OF_HOLDINGS")
    private val valueOfLiabilitiesField = Field("VALUE_OF_LIABILITIES")
    private val valueOfAssetsField = Field("VALUE_OF_ASSETS")
    private val totalBookCostField = Field("TOTAL_BOOK_COST")
  }

  private fun getUsedMarginPct(update: StreamerItemUpdate): String {
    // Under a Japanese locale the percentage is derived from equity and total deposit instead of
    // being read, which is why getSubscriptionFields leaves usedMarginPctField out in that case.
    return if (localeProvider.isJapanese()) {

      val equity = update.getStringValueOrEmpty(equityField)
      val totalDeposit = update.getStringValueOrEmpty(totalDepositField)

      equityMarginProvider.calculateAndFormat(equity, totalDeposit)
    } else {
      update.getStringValueOrEmpty(usedMarginPctField)
    }
  }

  private fun sumAmounts(amount1: String, amount2: String): String {
    // Both amounts go through toBigDecimalOrZero before adding, and toPlainString keeps the sum
    // out of exponent notation; for example "1200.5" and "300" give "1500.5".
    return (amount1.toBigDecimalOrZero() + amount2.toBigDecimalOrZero()).toPlainString()
  }

  fun createBalanceModel(update: StreamerItemUpdate, accountType: AccountType): AccountBalanceModel {

    val pnl = update.getStringValueOrEmpty(totalGainLossField)
    val availableToWithdraw = update.getStringValueOrEmpty(availableToWithdrawTotalField)
    val balance = update.getStringValueOrEmpty(availableCashField)
    val available = update.getStringValueOrEmpty(availableBalanceField)

    // The when is an expression, so it must cover every AccountType; Stockbroking is matched by
    // type with is and the rest by equality, mirroring getSubscriptionFields.
    return when (accountType) {

      AccountType.Options -> {
        val totalDeposit = update.getStringValueOrEmpty(totalDepositField)
        val equity = update.getStringValueOrEmpty(equityField)
        val valueOfLiabilities = update.getStringValueOrEmpty(valueOfLiabilitiesField)
        val valueOfAssets = update.getStringValueOrEmpty(valueOfAssetsField)

        AccountBalanceModel.Options(pnl, availableToWithdraw, balance, available, totalDeposit, equity, valueOfLiabilities, valueOfAssets)
      }

      AccountType.Mtf -> {
        val valueOfHoldings = update.getStringValueOrEmpty(valueOfHoldingsField)
        // Account value is the cash balance plus the value of holdings; for example, a balance of
        // "500" and holdings of "2500" give "3000".
        val accountValue = sumAmounts(balance, update.getStringValueOrEmpty(valueOfHoldingsField))

        AccountBalanceModel.Mtf(pnl, availableToWithdraw, balance, available, valueOfHoldings, accountValue)
      }

      is AccountType.Stockbroking -> {
        val valueOfHoldings = update.getStringValueOrEmpty(valueOfHoldingsField)
        val totalBookCost = update.getStringValueOrEmpty(totalBookCostField)
        val accountValue = sumAmounts(balance, update.getStringValueOrEmpty(valueOfHoldingsField))
        AccountBalanceModel.Stockbroking(pnl, availableToWithdraw, balance, available, valueOfHoldings, accountValue, totalBookCost)
      }

      // Only these types carry the used margin percentage, which comes from getUsedMarginPct.
      AccountType.Cfd, AccountType.Spreadbet, AccountType.Forex, AccountType.Other -> {
        val totalDeposit = update.getStringValueOrEmpty(totalDepositField)
        val equity = update.getStringValueOrEmpty(equityField)
        val usedMarginPct = getUsedMarginPct(update)

        AccountBalanceModel.Other(pnl, availableToWithdraw, balance, available, totalDeposit, equity, usedMarginPct)
      }
    }
  }

  fun buildAccountKey(accountId: String, accountType: AccountType): String {
    // For Mtf the key is the prefix, then the string forms of the five Mtf fields joined by
    // commas, then a bar, ACC. and the account id; for the margin types the key also depends on
    // locale.
    return "V2-AD-${getSubscriptionFields(accountType).joinToString(",")}|ACC.$accountId"
  }

  fun getSubscriptionFields(accountType: AccountType): Array<Field> {
    // Four fields are requested for every type, and the branches below add the fields that
    // createBalanceModel reads for that type.
    val list: MutableList<Field> = mutableListOf(
        totalGainLossField,
        availableToWithdrawTotalField,
        availableCashField,
        availableBalanceField
    )

    if (accountType == AccountType.Options) {
      list.add(totalDepositField)
      list.add(equityField)
      list.add(valueOfLiabilitiesField)
      list.add(valueOfAssetsField)
    } else if (accountType == AccountType.Mtf) {
      list.add(valueOfHoldingsField)
    } else if (accountType is AccountType.Stockbroking) {
      list.add(valueOfHoldingsField)
      list.add(totalBookCostField)
    } else if (accountType == AccountType.Cfd || accountType == AccountType.Spreadbet || accountType == AccountType.Forex || accountType == AccountType.Other) {
      list.add(totalDepositField)
      list.add(equityField)
      if (!localeProvider.isJapanese()) {
        list.add(usedMarginPctField)
      }
    }
    return list.toTypedArray()
  }
}
