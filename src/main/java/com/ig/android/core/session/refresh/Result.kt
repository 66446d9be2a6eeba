package com.ig.android.core.session.refresh

/**
 * Authentication refresher view result.
 */
internal enum class Result {
    /**
     * The session was refreshed.
     */
    SUCCESS,

    /**
     * Refreshing the session failed.
     */
    FAILURE,

    /**
     * The user and password input screen should be shown.
     */
    LOGIN_WITH_PASSWORD,

    /**
     * Biometric decryption failed.
     */
    BIOMETRIC_DECRYPTION_FAILURE
}
