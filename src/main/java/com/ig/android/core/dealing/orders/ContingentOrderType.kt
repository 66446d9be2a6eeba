/*
 * Names whether a contingent order acts as a stop or a limit.
 */
package com.ig.android.core.dealing.orders

enum class ContingentOrderType {
    STOP, LIMIT
}
