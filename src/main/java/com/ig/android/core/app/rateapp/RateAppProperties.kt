/*
 * Keeps the rate-app login count, rated flag and last prompt time in SharedPreferences. Each
 * property reads and writes the preference directly, with defaults of 0, false and 0L. clear()
 * makes all three return their defaults again.
 */
package com.ig.android.core.app.rateapp

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject

private const val LOGIN_COUNT = "rate_app_login_count"
private const val RATED = "rate_app_rated"
private const val LAST_PROMPT_TIME = "rate_app_last_prompt_time"

/**
 * What the rate-app prompt remembers between runs.
 */
class RateAppProperties @Inject constructor(private val preferences: SharedPreferences) {

    var loginCount: Int
        get() = preferences.getInt(LOGIN_COUNT, 0)
        set(value) = preferences.edit { putInt(LOGIN_COUNT, value) }

    var rated: Boolean
        get() = preferences.getBoolean(RATED, false)
        set(value) = preferences.edit { putBoolean(RATED, value) }

    /**
     * 0 when the prompt has never been shown.
     */
    var lastPromptTime: Long
        get() = preferences.getLong(LAST_PROMPT_TIME, 0L)
        set(value) = preferences.edit { putLong(LAST_PROMPT_TIME, value) }

    /**
     * All three keys are removed in one edit, so they are written together.
     */
    fun clear() = preferences.edit {
        remove(LOGIN_COUNT)
        remove(RATED)
        remove(LAST_PROMPT_TIME)
    }
}
