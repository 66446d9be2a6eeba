/*
 * Enumerates the menu entries that can be shown; MenuItemsProvider streams sets of them, so no
 * entry repeats within one emission.
 */
package com.ig.android.core

enum class MenuItem {

    HISTORY,
    SETTINGS,
    LOGOUT,
    UPGRADE_TO_LIVE,
    ALERTS,
    SIGNALS,
    ECONOMIC_CALENDAR,
    INBOX,
    SIPP_PAYMENTS,
    TRANSFER_FUNDS,
    MANAGE_ACCOUNTS,
    SUPPORT_AND_COMMUNITY,
    SUPPORT_AND_FEEDBACK,
    WATCHLIST,
    TRADES,
    FIND_MARKETS,
    PAYMENTS,
    UPDATE_APP,
    INSTALL_APP,
    ADD_ACCOUNT,
    DEBUG_FEATURE_FLAGS,
    NEWS
}
