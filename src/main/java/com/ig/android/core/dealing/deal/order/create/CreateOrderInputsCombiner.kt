/*
 * Packs the nine order-ticket inputs into a single Data snapshot, acting as an RxJava Function9
 * combiner so that nine separate input streams can be merged into one value per change.
 */
package com.ig.android.core.dealing.deal.order.create

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.data.StopType
import io.reactivex.functions.Function9

/**
 * The type arguments fix the order in which the sources must be supplied: order level, size,
 * direction, good-till, currency, stop, limit, force-open flag, stop type, producing Data.
 */
internal object CreateOrderInputsCombiner : Function9<String,
        String,
        DealDirection,
        String,
        Currency.Detailed,
        StopInput,
        LimitInput,
        Boolean,
        StopType,
        Data> {
    override fun apply(orderLevel: String,
                       size: String,
                       dealDirection: DealDirection,
                       goodTill: String,
                       currency: Currency.Detailed,
                       stopInput: StopInput,
                       limitInput: LimitInput,
                       forceOpen: Boolean,
                       stopType: StopType): Data {

        // ticketType is left at its default of null.
        return Data(
                dealDirection = dealDirection,
                goodTill = goodTill,
                orderLevel = orderLevel,
                size = size,
                currency = currency,
                stopInput = stopInput,
                limitInput = limitInput,
                forceOpen = forceOpen
        )
    }
}
