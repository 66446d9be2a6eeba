/*
 * Opens the private preferences file named by a StorageInstance and wraps it in a new Storage on
 * each call. Equal constants reach the same file.
 */
package com.ig.android.core.analytics.utils

import android.content.Context

internal class StorageProvider(private val context: Context) {

    fun getStorage(storageInstance: StorageInstance): Storage {
        val preferenceName = storageInstance.getPreferenceName()
        val sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
        return Storage(sharedPreferences)
    }
}
