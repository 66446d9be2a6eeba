package com.ig.android.core.dealing.data

/**
 * LONG turbos are call options on the underlying, SHORT ones are puts.
 */
enum class MtfTurboType {
    SHORT,
    LONG
}
