/*
 * Decides which backend environment the app uses and stores the QA choice in shared preferences.
 * get checks three things in order: a Firebase Test Lab run uses the environment named by the test
 * system property, otherwise an enabled QA flag reads the saved name, and otherwise it returns
 * production. saveEnvironment writes the name that get reads back, so a saved choice only matters
 * when QA settings are on and the run is not on Test Lab.
 */
package com.ig.android.core.session.interactor

import android.content.SharedPreferences
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.EnvironmentProvider
import com.ig.android.core.base.QaSettingsFlag
import com.ig.android.core.commons.api.Environment
import com.ig.android.core.session.firebase.FirebaseRunDetector
import javax.inject.Inject

@ApplicationScope
class EnvironmentPreferences @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    @QaSettingsFlag private val qaSettingsEnabled: Boolean,
    private val firebaseRunDetector: FirebaseRunDetector
) : EnvironmentProvider {
    override fun get(): Environment {
        return if (firebaseRunDetector.isFirebaseTestLab()) {
            EnvironmentMapper.fromName(firebaseRunDetector.getTestsEnvironment())
        } else if (qaSettingsEnabled) {
            // A missing key returns the default, so the !! cannot fail. That value goes to
            // EnvironmentMapper.fromName as it stands.
            sharedPreferences.getString(ENVIRONMENT_KEY, EMPTY_VALUE)!!
                .run(EnvironmentMapper::fromName)
        } else {
            Environment.PROD
        }
    }

    fun saveEnvironment(environment: Environment) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later get already sees the new name.
        sharedPreferences.edit()
            .putString(ENVIRONMENT_KEY, EnvironmentMapper.toName(environment))
            .apply()
    }

    fun isQaSettingsEnabled(): Boolean {
        return qaSettingsEnabled
    }

    fun getAvailableEnvironments(): List<Environment> {
        return listOf(
            Environment.TEST,
            Environment.UAT,
            Environment.PROD,
            Environment.MOCK
        )
    }

    private companion object {
        const val ENVIRONMENT_KEY = "environment_key"
        const val EMPTY_VALUE = ""
    }
}
