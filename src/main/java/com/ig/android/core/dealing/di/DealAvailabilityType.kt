/*
 * Availability result for a deal: OK, or that the position or order it refers to no longer exists.
 */
package com.ig.android.core.dealing.di

enum class DealAvailabilityType {
    OK,
    POSITION_NO_LONGER_EXISTS,
    ORDER_NO_LONGER_EXISTS
}
