/*
 * Lists the deal settings that DealPreferenceRepository maps onto API calls; their names also key
 * request caches.
 */
package com.ig.android.core.dealing.settings.network.interactor

enum class DealPreference {
    DEAL_SIZE,
    STOPS_AND_LIMITS,
    FORCE_OPEN_VALUE,
    SHOW_FORCE_OPEN
}
