package com.ig.mapping

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.trade.validation.ModelValidationError
import com.ig.mobile.ProtoDealConfirmationResult
import io.reactivex.functions.Function
import unnamed.DealingProtoMapper.parseDealConfirmation
import unnamed.DealingProtoMapper.parseValidationError

object ConfirmationParser : Function<ProtoDealConfirmationResult, DealConfirmation> {
    override fun apply(it: ProtoDealConfirmationResult): DealConfirmation {
        // Any result without a confirmation is treated as a validation error, even one with
        // neither field set.
        return if (it.hasConfirmation()) {
            parseDealConfirmation(it.confirmation)
        } else {
            val e = parseValidationError(it.validationError)
            // The parsed error is thrown, never returned, so callers only ever receive a
            // confirmation.
            throw ModelValidationError(e)
        }
    }
}
