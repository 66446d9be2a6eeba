/*
 * Bundle key under which LoggingInPresenter saves whether biometric authentication was running.
 */
package com.ig.android.core.session.presentation

internal const val KEY_DURING_BIOMETRIC_AUTHENTICATION = "during_biometric_authentication"
