/*
 * Deal side, with NONE for no selection; isBuy and isSell are both false for NONE.
 */
package com.ig.android.core.dealing.data

enum class DealDirection {
    BUY, SELL, NONE;

    val isBuy: Boolean get() = this == BUY
    val isSell: Boolean get() = this == SELL
}
