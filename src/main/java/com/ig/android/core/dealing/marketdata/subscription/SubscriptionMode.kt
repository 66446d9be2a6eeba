/*
 * The modes a configuration can declare; MERGE fixes the frequency.
 */
package com.ig.android.core.dealing.marketdata.subscription

enum class SubscriptionMode {
    MERGE, RAW
}
