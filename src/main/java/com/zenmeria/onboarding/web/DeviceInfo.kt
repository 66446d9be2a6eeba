/*
 * Device fields for the APP_DEVICE payload, all optional and defaulting to null. Getter-level
 * JsonProperty names fix the JSON keys, and AppDeviceData unwraps them into its own object.
 */
package com.zenmeria.onboarding.web

import com.fasterxml.jackson.annotation.JsonProperty

data class DeviceInfo(
        @get:JsonProperty("appName")
        val appName: String? = null,
        @get:JsonProperty("applicationVersion")
        val applicationVersion: String? = null,
        @get:JsonProperty("applicationType")
        val applicationType: String? = null,
        @get:JsonProperty("vendor")
        val vendor: String? = null,
        @get:JsonProperty("platform")
        val platform: String? = null,
        @get:JsonProperty("deviceType")
        val deviceType: String? = null
)
