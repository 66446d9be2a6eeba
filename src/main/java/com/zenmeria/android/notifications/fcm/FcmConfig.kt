/*
 * Per-environment Firebase project values used to build Firebase options.
 */
package com.zenmeria.android.notifications.fcm

interface FcmConfig {
    fun getApiKey(): String
    fun getDatabaseUrl(): String
    fun getStorageBucket(): String
    fun getGcmSenderId(): String
    fun getProjectId(): String
}
