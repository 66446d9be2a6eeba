/*
 * Gives each report kind a priority; declaration order differs from it, so never use ordinal
 * instead.
 */
package com.ig.android.core.dealing.trade.confirmation.data

public enum class ReportType(public val priority: Int) {
    ACKNOWLEDGE(1),
    PARTIAL_FILL(5),
    FULL_FILL(6),
    CANCELED(4),
    EDIT(3),
    EDIT_BOOKCOST(2),
    REJECTION(7),
    UNSUPPORTED(0)
}
