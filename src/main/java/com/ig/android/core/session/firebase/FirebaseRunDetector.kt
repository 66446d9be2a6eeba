/*
 * Reports whether the app runs on Firebase Test Lab, by checking a system setting for the exact
 * text "true". It also reads the tests environment JVM property, returning empty if unset.
 */
package com.ig.android.core.session.firebase

import android.content.Context
import android.provider.Settings
import javax.inject.Inject

class FirebaseRunDetector @Inject constructor(
    private val context: Context
) {

    fun isFirebaseTestLab(): Boolean {
        return Settings.System.getString(context.contentResolver, "firebase.test.lab") == "true"
    }

    fun getTestsEnvironment(): String {
        return System.getProperty("testsEnvironment").orEmpty()
    }
}
