/*
 * Turns a protobuf deal confirmation result into a DealConfirmation for use as an RxJava mapping
 * function. If the result carries a validation error instead, it throws.
 */
package com.ig.mapping

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.trade.validation.ModelValidationError
import com.ig.mobile.ProtoDealConfirmationResult
import io.reactivex.functions.Function
import unnamed.DealingProtoMapper.parseDealConfirmation
import unnamed.DealingProtoMapper.parseValidationError

object ConfirmationParser : Function<ProtoDealConfirmationResult, DealConfirmation> {
    override fun apply(result: ProtoDealConfirmationResult): DealConfirmation {
        return if (result.hasConfirmation()) {
            parseDealConfirmation(result.confirmation)
        } else {
            // Any result without a confirmation is read as a validation error, so the enclosing
            // stream fails with ModelValidationError.
            val e = parseValidationError(result.validationError)
            throw ModelValidationError(e)
        }
    }
}
