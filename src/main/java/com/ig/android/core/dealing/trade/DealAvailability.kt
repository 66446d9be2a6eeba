/*
 * The two states a deal can be in: still there, or gone.
 */
package com.ig.android.core.dealing.trade

enum class DealAvailability {
    OK, DEAL_NO_LONGER_EXIST
}
