/*
 * Kind of deal a ticket places; the knockout position ticket provides POSITION.
 */
package com.ig.android.core.dealing.di.tickets

enum class DealType {
    POSITION,
    ORDER
}
