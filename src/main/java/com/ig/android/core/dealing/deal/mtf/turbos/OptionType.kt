/*
 * Option kind, with two values: call or put.
 */
package com.ig.android.core.dealing.deal.mtf.turbos

enum class OptionType {
    CALL,
    PUT
}
