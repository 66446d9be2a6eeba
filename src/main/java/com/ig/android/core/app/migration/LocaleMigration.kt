/*
 * Moves the stored locale string from "app_locale_preference_key" to "locale_key" and removes the
 * old key in one edit.
 */
package com.ig.android.core.app.migration

import android.content.SharedPreferences
import androidx.core.content.edit
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class LocaleMigration @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : Migration {

    /**
     * This runs only while the old key exists, so repeat runs do nothing. It returns null because
     * the edit is synchronous.
     */
    override fun migrate(): Disposable? {
        if (sharedPreferences.contains("app_locale_preference_key")) {
            sharedPreferences.edit {
                putString(
                    "locale_key",
                    sharedPreferences.getString("app_locale_preference_key", null)
                )
                remove("app_locale_preference_key")
            }
        }

        return null
    }

}
