/*
 * Exposes a ticket's model validation status and its margin as two observable streams for
 * subscribers.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Observable

interface TicketStreams {

    val validation: Observable<ModelValidationStatus>

    val margin: Observable<Margin>
}
