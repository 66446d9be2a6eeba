/*
 * Wire names sent as the margin status of a margin request.
 */
package com.ig.android.core.dealing.trade.margin

enum class MarginStatus(val apiName: String) {
    SUCCESS("SUCCESS"),
    FAILURE("FAILURE"),
    PENDING("PENDING"),
    NOT_REQUESTED("NOT_REQUESTED")
}
