package com.ig.android.core.app.tracking.swrve

/**
 * Holds the compile-time Swrve labels that SwrveAccountTypeMapper uses for stockbroking and spread
 * bet accounts.
 */
internal object SwrveValues {
    const val PHYSICAL = "PHYSICAL"
    const val SPREAD_BET = "SPREAD_BET"
}
