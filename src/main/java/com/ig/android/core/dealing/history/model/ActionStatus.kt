package com.ig.android.core.dealing.history.model

/**
 * Activity history item action status
 */
enum class ActionStatus {
    /**
     * Status of an activity history item, used to pick its icon.
     */
    ACCEPT,
    REJECT,
    UNKNOWN;
}
