/*
 * Models an account's balance as a sealed hierarchy with one data class per account kind, so a
 * `when` over it can cover every kind without an else branch.
 */
package com.zenmeria.android.accounts.account.model

/**
 * The four shared figures can be read without knowing the subtype; the extra fields of each
 * subtype need a type check.
 */
sealed class AccountBalanceModel {
  /**
   * Every figure, shared or extra, is held as a String, so comparing or summing values needs
   * parsing first.
   */
  abstract val pnl: String
  abstract val availableToWithdraw: String
  abstract val balance: String
  abstract val available: String

  /**
   * Shares margin and equity with Options, and alone adds an equity percentage.
   */
  data class Other(
    override val pnl: String,
    override val availableToWithdraw: String,
    override val balance: String,
    override val available: String,
    val margin: String,
    val equity: String,
    val equityPct: String
  ) :
    AccountBalanceModel() {
  }

  /**
   * Shares open positions and account value with Mtf, and alone adds book cost.
   */
  data class Stockbroking(
    override val pnl: String,
    override val availableToWithdraw: String,
    override val balance: String,
    override val available: String,
    val openPositions: String,
    val accountValue: String,
    val bookCost: String
  ) :
    AccountBalanceModel() {
  }

  data class Mtf(
    override val pnl: String,
    override val availableToWithdraw: String,
    override val balance: String,
    override val available: String,
    val openPositions: String,
    val accountValue: String
  ) : AccountBalanceModel() {
  }

  /**
   * Adds sold and bought options on top of the margin and equity that Other also has.
   */
  data class Options(
    override val pnl: String,
    override val availableToWithdraw: String,
    override val balance: String,
    override val available: String,
    val margin: String,
    val equity: String,
    val soldOptions: String,
    val boughtOptions: String
  ) : AccountBalanceModel() {
  }
}
