/*
 * Two knockout kinds, BEAR and BULL, carried by every KnockoutData subclass.
 */
package com.ig.android.core.dealing.markets.data

enum class KnockoutType {
    BEAR,
    BULL
}
