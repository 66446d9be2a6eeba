package com.ig.android.core.dealing.deal.tabs

/**
 * What the deal screen shows: its progress, its content or its error.
 */
enum class DealingScreenStateEvent {
    IN_PROGRESS,
    LOADED,
    ERROR
}
