/*
 * Declares an empty class with no members or behaviour.
 */
package com.ig.android.core.dealing.trade.positions.profitloss

class ProfitLossCalculatorKt {
}
