/*
 * Stores two CST strings, encrypted with putEncryptedString, together with the time at which
 * saveCst wrote them. All three keys are written in one edit block and removed in one edit block,
 * so they are saved and cleared together. Each getter returns null when its key is absent.
 * cstTimestamp reads 0 if saveCst has never run.
 */
package com.ig.android.core.session.persistence

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import com.ig.android.core.base.time.TimeProvider
import javax.inject.Inject

class CstRefreshStorage @Inject constructor(
    private val preferences: SharedPreferences,
    private val timeProvider: TimeProvider,
) {

    @SuppressLint("ApplySharedPref")
    fun clear() {
        preferences.edit {
            remove("stored_live_cst")
            remove("stored_cst")
            remove("stored_cst_timestamp")
        }
    }

    fun saveCst(liveCst: String, cst: String) {
        preferences.edit {
            putEncryptedString("stored_cst", cst)
            putEncryptedString("stored_live_cst", liveCst)
            // UserCredentialsStore subtracts this timestamp from the current time to get the age
            // of the stored CST.
            putLong("stored_cst_timestamp", timeProvider.currentTimeMillis())
        }
    }

    fun getCst(): String? =
        preferences.getDecryptedString("stored_cst")

    fun getLiveCst(): String? =
        preferences.getDecryptedString("stored_live_cst")

    val cstTimestamp: Long
        get() = preferences.getLong("stored_cst_timestamp", 0L)
}
