/*
 * Adapts the surcharge calculation for one deposit into the result type that the interactor's
 * confirmation stream emits.
 */
package com.zenmeria.android.payments.cards.deposit.interactor

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.surcharge.model.CardSurchargeDetails
import com.ig.android.core.payments.validation.ValidationError
import com.zenmeria.android.payments.cards.deposit.data.model.DepositConfirmationModel
import com.zenmeria.android.payments.cards.deposit.data.model.DepositModel
import io.reactivex.functions.Function

/** Turns the surcharge details for a deposit into a confirmation model, passing validation failures through. */
internal class DepositConfirmationMapper(private val model: DepositModel) :
    Function<PaymentResult<CardSurchargeDetails, ValidationError.CardDeposit>, PaymentResult<DepositConfirmationModel, ValidationError.CardDeposit>> {

    /**
     * On success, the stored deposit model is joined with the surcharge and the amount after
     * surcharge. A validation failure is rebuilt with the same errors only to change its result
     * type. The when has no else branch, so Kotlin requires these two cases to cover every
     * PaymentResult.
     */
    override fun apply(paymentResult: PaymentResult<CardSurchargeDetails, ValidationError.CardDeposit>): PaymentResult<DepositConfirmationModel, ValidationError.CardDeposit> =
        when (paymentResult) {
            is PaymentResult.Success -> PaymentResult.Success(
                DepositConfirmationModel(
                    model,
                    paymentResult.result.surcharge,
                    paymentResult.result.amountAfterSurcharge
                )
            )
            is PaymentResult.ValidationFailure -> PaymentResult.ValidationFailure(paymentResult.errors)
        }
}
