/*
 * Implements the card withdrawal contract by handing card lookup and withdrawal requests to the
 * repository and input checks to the validator. withdraw passes validate and the repository
 * request to validateAndRun, then wraps the resulting Single with withdrawal tracking that
 * receives the requested amount.
 */
package com.ig.android.core.payments.card.withdrawal

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.validateAndRun
import com.ig.android.core.payments.card.withdrawal.model.CardWithdrawalModel
import com.ig.android.core.payments.card.withdrawal.model.CardWithdrawalResult
import com.ig.android.core.payments.card.withdrawal.model.WithdrawalCard
import com.ig.android.core.payments.card.withdrawal.repository.PaymentCardsWithdrawalRepository
import com.ig.android.core.payments.card.withdrawal.validation.CardWithdrawalValidator
import com.ig.android.core.payments.tracking.TrackingFacade
import com.ig.android.core.payments.tracking.trackCardWithdrawal
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import io.reactivex.Single

internal class CardWithdrawalControllerImpl(
    private val withdrawalRepository: PaymentCardsWithdrawalRepository,
    private val cardWithdrawalValidator: CardWithdrawalValidator,
    private val trackingFacade: TrackingFacade
) : CardWithdrawalController {
    /**
     * This is a getter, not a stored value, so every read calls fetchWithdrawalCards again and
     * builds a fresh Single whose results are delivered on IgAndroidSchedulers.scheduler.
     */
    override val withdrawalCards: Single<List<WithdrawalCard>>
        get() = withdrawalRepository.fetchWithdrawalCards()
            .observeOn(IgAndroidSchedulers.scheduler)

    /**
     * Both steps are handed over as lambdas, so neither validate nor requestWithdrawal is called
     * while this expression is built; validateAndRun decides when they run.
     */
    override fun withdraw(input: CardWithdrawalModel): Single<PaymentResult<CardWithdrawalResult, ValidationError.CardWithdrawal>> =
        validateAndRun(
            validation = { validate(input) },
            successAction = { withdrawalRepository.requestWithdrawal(input) }
        ).trackCardWithdrawal(
            trackingFacade = trackingFacade,
            amount = input.amount
        )

    override fun validate(input: CardWithdrawalModel): ModelValidationStatus<ValidationError.CardWithdrawal> =
        cardWithdrawalValidator.validate(input)
}
