/*
 * Keeps each showcase's shown flag in SharedPreferences under the showcase's key. Writes go
 * through apply, so they are asynchronous, and reading a key that was never written returns false.
 */
package com.ig.android.core.app.whatsnew.showcase

import android.content.SharedPreferences
import javax.inject.Inject

class ShowcaseStorageImpl @Inject constructor(private val sharedPreferences: SharedPreferences) : ShowcaseStorage {
    override fun setShown(showcase: Showcase,
                          shown: Boolean) =
            sharedPreferences
                    .edit()
                    .putBoolean(showcase.key, shown)
                    .apply()

    override fun isShown(showcase: Showcase): Boolean =
            sharedPreferences.getBoolean(showcase.key, false)
}
