/*
 * Kinds of alert stream event; NONE marks a missing or unrecognised type.
 */
package com.ig.android.core.dealing.alerts.ls

enum class AlertEventType {
    TRIGGERED,
    EXPIRED,
    NONE
}
