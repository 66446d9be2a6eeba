/*
 * Bundles the server URL, the API key, a storage-directory supplier, app and device info, an
 * exception-logging flag that defaults to true, and tracker params that default to
 * TrackerParams.DEFAULT.
 */
package org.miralio.newt.sdk

import java.io.File

class Configuration(val serverUrl: String,
                    val apiKey: String,
                    val getStorageDirectory: () -> File,
                    val appInfo: AppInfo,
                    val deviceInfo: DeviceInfo,
                    val logExceptions: Boolean = true,
                    val defaultParams: TrackerParams = TrackerParams.DEFAULT)
