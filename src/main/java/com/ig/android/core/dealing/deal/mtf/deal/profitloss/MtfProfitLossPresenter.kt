package com.ig.android.core.dealing.deal.mtf.deal.profitloss

/**
 * attach and detach are called in pairs, on start and stop.
 */
interface MtfProfitLossPresenter {

  /**
   * Start listening on profitLoss value
   */
  fun attach(view: ProfitLossView)

  /**
   * Stop listening on profitLoss value
   */
  fun detach()
}
