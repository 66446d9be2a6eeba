/*
 * Turns a stream of selected stop/limit types into a stream of order stop/limit data. Each type
 * decides which input streams feed the output and which ticket type the result carries.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

internal fun Observable<StopLimitType>.mapToOrderStopLimitData(
    stops: Observable<StopInput>,
    limits: Observable<LimitInput>
): Observable<OrderStopLimitData> {
    // switchMap drops the previous type's inner stream when a new type arrives, so only inputs for
    // the current selection produce output.
    return switchMap {
        when (it) {
            // combineLatest emits nothing until both stops and limits have emitted once. After
            // that it re-emits on a change to either one, always tagged IFO.
            StopLimitType.StopAndLimit -> Observables.combineLatest(
                stops,
                limits
            ) { stop: StopInput, limit: LimitInput ->
                OrderStopLimitData(
                    stopInput = stop,
                    limitInput = limit,
                    ticketType = CreateOrderModel.TicketType.IFO
                )
            }
            // Only limit values drive output here, and stop updates are ignored while Limit is
            // selected.
            StopLimitType.StopOrLimit.Limit -> limits.map {
                OrderStopLimitData(
                    limitInput = it,
                    ticketType = CreateOrderModel.TicketType.IFD_LIMIT
                )
            }
            StopLimitType.StopOrLimit.Stop -> stops.map {
                OrderStopLimitData(
                    stopInput = it,
                    ticketType = CreateOrderModel.TicketType.IFD_STOP
                )
            }
            // Emits one value without any stop or limit input, so neither input stream is
            // subscribed for this type.
            StopLimitType.NoStopAndLimit -> Observable
                .just(
                    OrderStopLimitData(
                        ticketType = CreateOrderModel.TicketType.FX_NORMAL
                    )
                )
        }
    }
}
