/*
 * Converts a ModelValidationStatus.Error into ClosePositionStreams by handing it to
 * TicketStreamsErrorFactory.closePositionStreams. Callers therefore receive a validation failure
 * in the same type that the close flow returns.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.TicketStreamsErrorFactory
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

internal object ModelValidationErrorToStreams :
    (ModelValidationStatus.Error) -> ClosePositionStreams {
    override fun invoke(error: ModelValidationStatus.Error): ClosePositionStreams =
        TicketStreamsErrorFactory.closePositionStreams(error)
}
