/*
 * Reinitialises Firebase at runtime so that it uses the project settings for the current
 * environment. The caller passes two FcmConfig sources, and the environment decides which one is
 * used. Any Firebase app set up at startup is deleted first, and a new default app is then built
 * from the chosen config, with the package name as the application id.
 */
package com.zenmeria.android.notifications.fcm

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.ig.android.core.commons.api.Environment
import javax.inject.Inject

class FcmInitialiser @Inject constructor(private val context: Context) {
    
    fun initialise(environment: Environment,
                   releaseConfig: FcmConfig,
                   debugConfig: FcmConfig
    ) {
        // tear down any Firebase app initialised on app startup, so it can be
        // initialised again with the config for the current environment
        val existingApps = FirebaseApp.getApps(context)
        // True whenever at least one Firebase app is already registered for this context.
        val isOptionsCleaned = !existingApps.isEmpty()

        // PROD selects the release config, and every other environment falls back to the debug
        // config.
        val options =
                if (environment == Environment.PROD) releaseConfig
                else debugConfig

        // The existing app is deleted before initialising, so that the new options are registered
        // under the default name.
        if (isOptionsCleaned) {
            FirebaseApp.getInstance()!!.delete()
        }

        FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                .setApiKey(options.getApiKey())
                .setApplicationId(context.packageName)
                .setDatabaseUrl(options.getDatabaseUrl())
                .setStorageBucket(options.getStorageBucket())
                .setGcmSenderId(options.getGcmSenderId())
                .setProjectId(options.getProjectId())
                .build())
    }
}
