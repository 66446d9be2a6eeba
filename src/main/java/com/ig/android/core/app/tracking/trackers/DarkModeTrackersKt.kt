/*
 * Holds the SharedPreferences key for the last change time, plus the Swrve event and parameter
 * names used by the dark-mode trackers.
 */
package com.ig.android.core.app.tracking.trackers

const val LAST_DARK_MODE_CHANGE_KEY = "last_dark_mode_change"
const val APP_UI_CONFIG_DARK_MODE_FREQUENCY_OF_CHANGES = "app.ui.config.dark_mode_frequency_of_changes"
const val APP_UI_CONFIG_DARK_MODE_TIME_OF_CHANGES = "app.ui.config.dark_mode_time_of_changes"

const val FREQUENCY_OF_CHANGES = "frequencyOfChanges"

const val TIME_OF_CHANGES = "timeOfChanges"
