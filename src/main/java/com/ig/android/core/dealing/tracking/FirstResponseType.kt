/*
 * Lists kinds of first response; order status in progress is the only one.
 */
package com.ig.android.core.dealing.tracking

enum class FirstResponseType {
    ORDER_STATUS_IN_PROGRESS,
}
