/*
 * Declares three size categories, SIZE, PREMIUM and UNKNOWN, as a closed set.
 */
package com.ig.android.core.dealing.history.model

enum class SizeType {
    SIZE,
    PREMIUM,
    UNKNOWN
}
