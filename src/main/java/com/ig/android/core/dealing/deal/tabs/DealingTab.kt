/*
 * Every tab a deal screen can show. The factory picks and orders a subset for each mode and
 * account, and the adapter shows them in that order.
 */
package com.ig.android.core.dealing.deal.tabs

enum class DealingTab {
    CHART, MARKET_DETAILS, POSITION_DETAILS,
    CLOSE_POSITION, EDIT_POSITION, CREATE_POSITION,
    QUICK_FX, CREATE_ORDER, EDIT_ORDER,
    MARKET_INFO, ALERT, NEWS,
    MARKET_DATA, FULL_SIGNAL, CREATE_KNOCKOUT_POSITION,
    STOCKBROKING_TRADE, STOCKBROKING_EDIT_ORDER, STOCKBROKING_MARKET_DETAILS,
    EDIT_BOOK_COST, CREATE_FX_TICKET, CLOSE_FX_POSITION
}
