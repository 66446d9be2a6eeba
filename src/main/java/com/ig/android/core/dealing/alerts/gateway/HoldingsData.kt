/*
 * Holds the long position total size read from holdingsData JSON.
 */
package com.ig.android.core.dealing.alerts.gateway

import com.fasterxml.jackson.annotation.JsonProperty

data class HoldingsData(@JsonProperty("longPositionTotalSize") val longPositionTotalSize: Int)
