/*
 * Preference key that StockbrokingPreferences uses for the deal-type flag.
 */
package com.ig.legacy.android.ui.tab.stockbroking

internal const val DEAL_TYPE_SELECTED = "stockbroking_deal_type_selected"
