/*
 * Callbacks the buy and sell presenter uses to drive its screen.
 */
package com.ig.android.core.dealing.deal.marketdetails

interface BuySellButtonsView {
  fun setButtonsEnabled(visible: Boolean)
  fun openDealScreen()
  fun hideContainer()
}
