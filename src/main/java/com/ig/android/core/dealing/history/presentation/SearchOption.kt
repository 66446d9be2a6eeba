/*
 * Chooses between a last-duration search and an explicit interval; only FROM_TO requires both
 * dates.
 */
package com.ig.android.core.dealing.history.presentation

enum class SearchOption {
    LAST, FROM_TO
}
