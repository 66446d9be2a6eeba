/*
 * The three kinds of order list: MTF, stockbroking and OTC.
 */
package com.ig.android.core.dealing.orders.presentation

enum class OrderListType {
    MTF,
    STOCKBROKING,
    OTC
}
