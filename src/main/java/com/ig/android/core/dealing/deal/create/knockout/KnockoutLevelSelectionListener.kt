package com.ig.android.core.dealing.deal.create.knockout

/**
 * The knockout dialog displaying all available level options will notify its parent fragment
 * that a level was selected via this listener.
 */
internal interface KnockoutLevelSelectionListener {
    /**
     * Receives the display string of the chosen level.
     */
    fun onLevelSelected(level: String)
}
