/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.ig.android.core.dealing.trade

interface SwapCostStream {
}
