/*
 * The two sides a deal button can price and show extra info for.
 */
package com.ig.android.core.dealing.widget.button

enum class ButtonDirection {
    BUY, SELL
}
