/*
 * Holds one flag saying whether selling is allowed.
 */
package com.ig.android.core.dealing.trade.availability

data class DealRestriction(val sellAllowed: Boolean)
