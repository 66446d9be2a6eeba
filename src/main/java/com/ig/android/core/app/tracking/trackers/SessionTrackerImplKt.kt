/*
 * Turns a BiometricEvent into the one-entry auth_result map sent with the biometric Swrve events;
 * errors carry their code, e.g. "Error 5".
 */
package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.biometric.facade.BiometricEvent

fun BiometricEvent.toTrackableParam(): Map<String, String> {
    val authResult = when (this) {
        is BiometricEvent.Success -> "Success"
        is BiometricEvent.Error -> "Error $errorCode"
        BiometricEvent.NotRecognized -> "NotRecognized"
    }
    return mapOf("auth_result" to authResult)
}
