/*
 * Six named starting screens: new position, knockout position, order, alert, news and market info.
 */
package com.ig.android.core.dealing.deal.tabs

enum class InitialScreen {
    NEW_POSITION,
    NEW_KNOCKOUT_POSITION,
    NEW_ORDER,
    NEW_ALERT,
    NEWS,
    MARKET_INFO
}
