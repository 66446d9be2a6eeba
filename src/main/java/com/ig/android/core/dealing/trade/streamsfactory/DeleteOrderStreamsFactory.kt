/*
 * Builds the streams for deleting an order. Margin is resolved from a validated model that carries
 * no data, and the validation status is passed through unchanged.
 */
package com.ig.android.core.dealing.trade.streamsfactory

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.trade.DeleteOrderStreams
import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.orders.data.requests.DeleteOrderRequest
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Observable

class DeleteOrderStreamsFactory(
    private val marginResolver: MarginResolver<Unit, DeleteOrderRequest>
) {

    /**
     * validModel carries only Unit, so the resolver can act only on whether each emission is
     * present or empty.
     */
    fun createStreams(
        validModel: Observable<Optional<Unit>>,
        validationStatusStream: Observable<ModelValidationStatus>
    ): DeleteOrderStreams {
        return DeleteOrderStreams(
            margin = marginResolver.resolve(validModel),
            validation = validationStatusStream
        )
    }
}
