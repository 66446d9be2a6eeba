/*
 * Builds ProtoDealConfirmationResult messages from either outcome of a deal: a confirmation or a
 * validation error. Each result has only one of the two set. The two imported toProto functions
 * are aliased to tell them apart from these extensions.
 */
package com.ig.mapping

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.trade.validation.ModelValidationError
import com.ig.mobile.ProtoDealConfirmationResult
import unnamed.toProto as toProtoDealConfirmation
import unnamed.toProto as toProtoError

fun DealConfirmation.toProto(): ProtoDealConfirmationResult {
    return buildConfirmationResult(this)
}

fun ModelValidationError.toProto(): ProtoDealConfirmationResult {
    return buildValidationResult(this)
}

private fun buildConfirmationResult(confirmation: DealConfirmation): ProtoDealConfirmationResult {
    return ProtoDealConfirmationResult.newBuilder()
        .setConfirmation(confirmation.toProtoDealConfirmation())
        .build()
}

/**
 * Only the error's status is copied into the message.
 */
private fun buildValidationResult(e: ModelValidationError): ProtoDealConfirmationResult {
    return ProtoDealConfirmationResult.newBuilder()
        .setValidationError(e.status.toProtoError())
        .build()
}
