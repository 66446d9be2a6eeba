/*
 * Lists three market kinds: knockout, vanilla option and regular.
 */
package com.ig.android.core.dealing.data

enum class MarketType {
    KNOCKOUT,
    VANILLA_OPTION,
    REGULAR,
}
