/*
 * A DealTicket over MtfModifyOrderModel that routes each action to one of two underlying tickets.
 * Only the edit ticket builds streams, so the stream input must be updates. Execution picks the
 * edit or the delete ticket by the model's type.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.modify

import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.MtfEditOrderStreams
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class MtfModifyOrderTicket @Inject constructor(
    private val mtfEditOrderTicket: DealTicket<MtfEditOrderModel, MtfEditOrderStreams>,
    private val mtfDeleteOrderTicket: DealTicket<MtfDeleteOrderModel, TicketStreams>
) : DealTicket<MtfModifyOrderModel, MtfEditOrderStreams> {

    /**
     * Unwraps an update into its edit model. A delete throws instead, and inside the Rx map this
     * ends the input stream with an error rather than producing a model.
     */
    private object EditOrderMapper : Function<MtfModifyOrderModel, MtfEditOrderModel> {
        override fun apply(model: MtfModifyOrderModel): MtfEditOrderModel {
            return when (model) {
                is MtfModifyOrderModel.DeleteOrder -> throw IllegalArgumentException(
                    "Maximum risk should not be retrieved for delete order model. Only edit is supported."
                )
                is MtfModifyOrderModel.UpdateOrder -> model.mtfEditOrderModel
            }
        }
    }

    override fun createStreams(input: Observable<MtfModifyOrderModel>): MtfEditOrderStreams {
        val userInput = input.map(EditOrderMapper)
        return mtfEditOrderTicket.createStreams(userInput)
    }

    override fun execute(model: MtfModifyOrderModel): Single<DealConfirmation> {
        // The delete ticket is used only here; this class never creates its streams.
        return when (model) {
            is MtfModifyOrderModel.UpdateOrder -> mtfEditOrderTicket.execute(model.mtfEditOrderModel)
            is MtfModifyOrderModel.DeleteOrder -> mtfDeleteOrderTicket.execute(model.mtfDeleteOrderModel)
        }
    }
}
