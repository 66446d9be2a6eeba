/*
 * Outcome of checking a good-till time: success, or failure carrying a message.
 */
package com.ig.android.core.dealing.deal.order.goodtill

sealed class GoodTillTimeValidationResult {
    object Success : GoodTillTimeValidationResult()
    data class Failure(val reason: String) : GoodTillTimeValidationResult()
}
