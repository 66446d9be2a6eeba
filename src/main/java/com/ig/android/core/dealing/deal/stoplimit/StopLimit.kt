/*
 * Selects whether the hint presenter handles the stop or the limit field.
 */
package com.ig.android.core.dealing.deal.stoplimit

enum class StopLimit {
    STOP, LIMIT
}
