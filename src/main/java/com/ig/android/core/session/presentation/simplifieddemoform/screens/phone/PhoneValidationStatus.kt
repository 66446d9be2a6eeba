/*
 * Models the phone input as either blank or holding its text.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.phone

internal sealed class PhoneValidationStatus {
    object Empty: PhoneValidationStatus()
    data class Ok(val phone: String): PhoneValidationStatus()
}
