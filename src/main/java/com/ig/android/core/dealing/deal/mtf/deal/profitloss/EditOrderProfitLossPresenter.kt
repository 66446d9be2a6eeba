/*
 * Hides the profit/loss row when editing orders and keeps no subscriptions.
 */
package com.ig.android.core.dealing.deal.mtf.deal.profitloss

internal object EditOrderProfitLossPresenter : MtfProfitLossPresenter {
  override fun detach() {}

  override fun attach(view: ProfitLossView) {
    view.setProfitLossVisible(false)
  }
}
