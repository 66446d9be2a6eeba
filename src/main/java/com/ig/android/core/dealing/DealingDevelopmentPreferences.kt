package com.ig.android.core.dealing

/**
 * Development-only switches for preview features.
 */
interface DealingDevelopmentPreferences {

    val isResultingPositionPreviewEnabled: Boolean
    val isStopTypesPreviewEnabled: Boolean
    val isNewDealTicketEnabled: Boolean

    /**
     * Puts Japanese users in the A group of the knockout ticket test without asking Swrve.
     */
    fun useJapaneseAlwaysATest(): Boolean

}
