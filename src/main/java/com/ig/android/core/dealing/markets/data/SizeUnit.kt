/*
 * Lists the units a size can take: amount per point, contracts or shares.
 */
package com.ig.android.core.dealing.markets.data

enum class SizeUnit {
    AMOUNT_PER_POINT,
    CONTRACTS,
    SHARES
}
