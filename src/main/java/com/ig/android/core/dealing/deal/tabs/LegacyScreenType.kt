/*
 * Selects the legacy screen LegacyScreenWrapperFragment shows; DealingTabsProvider maps three tabs
 * onto these values.
 */
package com.ig.android.core.dealing.deal.tabs

enum class LegacyScreenType {
    LEGACY_STOCKBROKING_TRADE,
    LEGACY_STOCKBROKING_EDIT,
    LEGACY_EDIT_BOOK_COST
}
