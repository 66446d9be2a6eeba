/*
 * Public interface exposing a VerificationController through one read-only property.
 */
package com.ig.android.core.payments.verification

interface VerificationControllerProvider {

    val verificationController: VerificationController
}
