/*
 * Ticket streams for deleting an order: just the margin and validation streams TicketStreams
 * declares.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Observable

class DeleteOrderStreams(
    override val margin: Observable<Margin>,
    override val validation: Observable<ModelValidationStatus>) : TicketStreams
