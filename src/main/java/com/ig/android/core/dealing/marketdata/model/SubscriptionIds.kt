package com.ig.android.core.dealing.marketdata.model

import com.fasterxml.jackson.annotation.JsonProperty

// Data model for parsing messages received via the WebView bridge:// protocol
// Payload of the streaming/stop message
data class SubscriptionIds(@JsonProperty("subscriptionIds") val subscriptionIds: List<Int>)
