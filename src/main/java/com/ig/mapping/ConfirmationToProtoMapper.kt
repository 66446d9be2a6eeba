/*
 * Wraps DealConfirmation.toProto as an RxJava Function, giving a result message with only the
 * confirmation set.
 */
package com.ig.mapping

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.mobile.ProtoDealConfirmationResult
import io.reactivex.functions.Function

class ConfirmationToProtoMapper : Function<DealConfirmation, ProtoDealConfirmationResult> {
    override fun apply(confirmation: DealConfirmation): ProtoDealConfirmationResult {
        return confirmation.toProto()
    }
}
