/*
 * Builds the ticket streams for deleting an MTF order, whose model carries only Unit: validation
 * passes straight through and margin comes from the resolver applied to the validity stream.
 */
package com.ig.android.core.dealing.trade.streamsfactory

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Observable

internal class MtfDeleteOrderStreamsFactory(
    private val marginResolver: MarginResolver<Unit, Unit>
) {

    fun createTicketStreams(
        validModel: Observable<Optional<Unit>>,
        validationStatusStream: Observable<ModelValidationStatus>
    ): TicketStreams = object : TicketStreams {
        override val validation: Observable<ModelValidationStatus> = validationStatusStream
        // The resolver is called once for each createTicketStreams call, when the object is built,
        // not on each read of margin.
        override val margin: Observable<Margin> = marginResolver.resolve(validModel)
    }
}
