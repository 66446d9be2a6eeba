package com.ig.android.core.base.tracking

/**
 * Analytics
 *
 * Contains list of all places from which the registration
 * screen can be called from.
 *
 */
enum class RegistrationSource {
    /**
     * This is the source used when no more specific caller applies.
     */
    DEFAULT,
    NEWS,
    LOGIN_SCREEN,
    TOP_BAR,
    MENU
}
