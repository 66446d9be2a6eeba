/*
 * Dispatches a modify request to one of two wrapped deal tickets: edits go to the edit ticket with
 * their model, and deletes go to the delete ticket with no input. Streams come only from the edit
 * ticket, so the input fed to them must carry only edit requests.
 */
package com.ig.android.core.dealing.deal.order.edit

import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.DeleteOrderStreams
import com.ig.android.core.dealing.trade.EditOrderStreams
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/*
 * This Deal ticket executes either the EditOrderTicket or the DeleteTicket depending on the
 * ModifyOrderModel. Streams are always created by the EditOrderTicket.
 *
 * Input: ModifyOrderModel
 * Output: DealConfirmation
 */
class ModifyOrderTicket @Inject constructor(
    private val editOrderTicket: DealTicket<EditOrderModel, EditOrderStreams>,
    private val deleteOrderTicket: DealTicket<Unit, DeleteOrderStreams>
) : DealTicket<ModifyOrderModel, EditOrderStreams> {

    override fun createStreams(input: Observable<ModifyOrderModel>): EditOrderStreams {
        val userInput = input.map {
            when (it) {
                // A delete reaching the streams ends the mapped observable with an error, because
                // only edit models can feed the edit ticket's streams.
                ModifyOrderModel.DeleteOrder ->
                    throw IllegalArgumentException("Margin should be calculated for edit order model")
                is ModifyOrderModel.EditOrder -> it.editOrderModel
            }
        }
        return editOrderTicket.createStreams(userInput)
    }

    override fun execute(model: ModifyOrderModel): Single<DealConfirmation> {
        return when (model) {
            is ModifyOrderModel.EditOrder -> editOrderTicket.execute(model.editOrderModel)
            // Deletion needs no user input, so Unit is passed.
            ModifyOrderModel.DeleteOrder -> deleteOrderTicket.execute(Unit)
        }
    }
}
