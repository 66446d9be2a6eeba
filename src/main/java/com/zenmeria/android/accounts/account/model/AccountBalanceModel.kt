package com.zenmeria.android.accounts.account.model

/**
 * Each subtype keeps its four shared figures private and exposes them only through these getters,
 * so callers can read them without knowing the subtype; its extra fields stay public and need a
 * type check.
 */
sealed class AccountBalanceModel {
  abstract fun getPnl(): String
  abstract fun getAvailableToWithdraw(): String
  abstract fun getBalance(): String
  abstract fun getAvailable(): String

  /**
   * Carries margin, equity and equityPct on top of the shared figures.
   */
  data class Other(
    private val pnl: String,
    private val availableToWithdraw: String,
    private val balance: String,
    private val available: String,
    val margin: String,
    val equity: String,
    val equityPct: String
  ) :
    AccountBalanceModel() {
    override fun getPnl() = pnl

    override fun getAvailableToWithdraw() = availableToWithdraw

    override fun getBalance() = balance

    override fun getAvailable() = available
  }

  /**
   * Differs from Mtf only by bookCost; values are preformatted strings, so no arithmetic happens
   * here.
   */
  data class Stockbroking(
    private val pnl: String,
    private val availableToWithdraw: String,
    private val balance: String,
    private val available: String,
    val openPositions: String,
    val accountValue: String,
    val bookCost: String
  ) :
    AccountBalanceModel() {
    override fun getPnl() = pnl

    override fun getAvailableToWithdraw() = availableToWithdraw

    override fun getBalance() = balance

    override fun getAvailable() = available
  }

  data class Mtf(
    private val pnl: String,
    private val availableToWithdraw: String,
    private val balance: String,
    private val available: String,
    val openPositions: String,
    val accountValue: String
  ) : AccountBalanceModel() {
    override fun getPnl() = pnl

    override fun getAvailableToWithdraw() = availableToWithdraw

    override fun getBalance() = balance

    override fun getAvailable() = available
  }

  /**
   * Adds soldOptions and boughtOptions to the margin and equity figures.
   */
  data class Options(
    private val pnl: String,
    private val availableToWithdraw: String,
    private val balance: String,
    private val available: String,
    val margin: String,
    val equity: String,
    val soldOptions: String,
    val boughtOptions: String
  ) : AccountBalanceModel() {
    override fun getPnl() = pnl

    override fun getAvailableToWithdraw() = availableToWithdraw

    override fun getBalance() = balance

    override fun getAvailable() = available
  }
}
