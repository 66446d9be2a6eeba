/*
 * Combines the latest values of six FX order-ticket input streams into the create-order Data. Each
 * value is cast to its concrete type. The stop input, limit input and ticket type are taken from
 * the stop/limit data.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.order.create.Data
import io.reactivex.functions.Function6

class CreateFxOrderFragmentInputChangesInlinedCombineLatestClosure<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, R : Any> :
        Function6<T1, T2, T3, T4, T5, T6, R> {
    /**
     * Generic types are erased, so these casts are checked only at run time; a stream emitting the
     * wrong type throws a ClassCastException here. The arguments are also reordered: Data takes
     * direction and expiration first, then quantity and limit level.
     */
    override fun apply(quantity: T1, limitLevel: T2, direction: T3, expiration: T4,
                       currency: T5, stopLimit: T6): R =
            (quantity as String to limitLevel as String).let { (quantityVal, limitLevelVal) ->
                (stopLimit as OrderStopLimitData).let { orderStopLimitData ->
                    (currency as Currency.Detailed).let { currencyVal ->
                        (expiration as String).let { expirationVal ->
                            (direction as DealDirection).let { directionVal ->
                                Data(
                                        directionVal,
                                        expirationVal,
                                        quantityVal,
                                        limitLevelVal,
                                        currencyVal,
                                        orderStopLimitData.stopInput,
                                        orderStopLimitData.limitInput,
                                        true,
                                        orderStopLimitData.ticketType) as R
                            }
                        }
                    }
                }
            }
}
