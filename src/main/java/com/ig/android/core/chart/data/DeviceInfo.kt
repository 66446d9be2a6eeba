/*
 * Describes the device, client build and operating system as one JSON object for Jackson. Every
 * field is required and non-null, so all eleven must be supplied.
 */
package com.ig.android.core.chart.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * osVersion is an Int, while the other version fields are strings.
 */
data class DeviceInfo(
    @JsonProperty("deviceType") val deviceType: String,
    @JsonProperty("deviceVersion") val deviceVersion: String,
    @JsonProperty("clientType") val clientType: String,
    @JsonProperty("clientVersion") val clientVersion: String,
    @JsonProperty("clientBuildVersion") val clientBuildVersion: String,
    @JsonProperty("osType") val osType: String,
    @JsonProperty("osVersion") val osVersion: Int,
    @JsonProperty("applicationType") val applicationType: String,
    @JsonProperty("clientPlatform") val clientPlatform: String,
    @JsonProperty("jpColourSchemeSupported") val jpColourSchemeSupported: Boolean,
    @JsonProperty("japanTickets") val japanTickets: Boolean
)
