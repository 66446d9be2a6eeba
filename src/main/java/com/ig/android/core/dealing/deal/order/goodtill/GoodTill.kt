/*
 * The three states the good-till field can show: cancelled, a pick-time prompt, or a formatted
 * time.
 */
package com.ig.android.core.dealing.deal.order.goodtill

sealed class GoodTill {
    object Cancelled : GoodTill()
    object PickTime : GoodTill()
    data class Time(val formatted: String) : GoodTill()
}
