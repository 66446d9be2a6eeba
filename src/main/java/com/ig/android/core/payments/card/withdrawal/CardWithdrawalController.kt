/*
 * Declares the card withdrawal contract: a source of cards that can receive withdrawals, a
 * withdraw call that returns a PaymentResult typed with CardWithdrawalResult and card-withdrawal
 * validation errors, and a validate that returns its status directly rather than through a Single.
 */
package com.ig.android.core.payments.card.withdrawal

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.card.withdrawal.model.CardWithdrawalModel
import com.ig.android.core.payments.card.withdrawal.model.CardWithdrawalResult
import com.ig.android.core.payments.card.withdrawal.model.WithdrawalCard
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import io.reactivex.Single

interface CardWithdrawalController {
    val withdrawalCards: Single<List<WithdrawalCard>>

    fun withdraw(input: CardWithdrawalModel): Single<PaymentResult<CardWithdrawalResult, ValidationError.CardWithdrawal>>
    fun validate(input: CardWithdrawalModel): ModelValidationStatus<ValidationError.CardWithdrawal>
}
