/*
 * Publishes whether the dealing button should be shown for the current dealing tab, and replays
 * the latest value to new observers.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.dealing.deal.tabs.DealingTab
import com.ig.android.core.dealing.di.DealScope
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Checks whether the deal ticket is available or not
 */
@DealScope
class DealTicketAvailabilityChecker @Inject constructor() {
  /**
   * Starts true, so observers subscribing before any update see the button as available.
   */
  private val availabilitySubject = BehaviorSubject.createDefault(true)

  fun observeAvailability(): Observable<Boolean> = availabilitySubject

  fun updateAvailability(dealingTab: DealingTab?) {
    // Tabs for creating deals, charts, info and stockbroking hide the button, while tabs acting on
    // an existing position or order show it. The when has no else branch, so every tab value must
    // sit in one group.
    val displayDealingButton = when (dealingTab) {
      DealingTab.CHART,
      DealingTab.MARKET_DETAILS,
      DealingTab.QUICK_FX,
      DealingTab.CREATE_POSITION,
      DealingTab.CREATE_ORDER,
      DealingTab.MARKET_INFO,
      DealingTab.ALERT,
      DealingTab.NEWS,
      DealingTab.MARKET_DATA,
      DealingTab.FULL_SIGNAL,
      DealingTab.CREATE_KNOCKOUT_POSITION,
      DealingTab.STOCKBROKING_TRADE,
      DealingTab.STOCKBROKING_MARKET_DETAILS,
      DealingTab.STOCKBROKING_EDIT_ORDER,
      DealingTab.EDIT_BOOK_COST,
      DealingTab.CREATE_FX_TICKET -> false
      DealingTab.POSITION_DETAILS,
      DealingTab.CLOSE_POSITION,
      DealingTab.EDIT_POSITION,
      DealingTab.EDIT_ORDER,
      DealingTab.CLOSE_FX_POSITION -> true
      // No tab counts as available, matching the initial value.
      null -> true
    }

    availabilitySubject.onNext(displayDealingButton)
  }
}
