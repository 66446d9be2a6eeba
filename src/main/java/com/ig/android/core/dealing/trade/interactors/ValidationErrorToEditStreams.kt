/*
 * Converts a ModelValidationStatus.Error into EditPositionStreams through
 * TicketStreamsErrorFactory.editPositionStreams, so validation failures share the result type of
 * the edit-position stream inverters.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.EditPositionStreams
import com.ig.android.core.dealing.trade.TicketStreamsErrorFactory
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

internal object ValidationErrorToEditStreams : Function1<ModelValidationStatus.Error, EditPositionStreams> {
    override fun invoke(error: ModelValidationStatus.Error): EditPositionStreams =
        TicketStreamsErrorFactory.editPositionStreams(error)
}
