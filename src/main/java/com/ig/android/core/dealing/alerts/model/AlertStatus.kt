/*
 * Maps API alert status strings to TRIGGERED or UNTRIGGERED. fromApiName treats any unknown string
 * as UNTRIGGERED, so it never returns null.
 */
package com.ig.android.core.dealing.alerts.model

enum class AlertStatus(val apiName: String) {
    TRIGGERED("TRIGGERED"),
    UNTRIGGERED("WAITING");

    companion object {
        fun fromApiName(apiName: String): AlertStatus = values().firstOrNull { it.apiName == apiName } ?: UNTRIGGERED
    }
}
