/*
 * Defines the card deposit flow: load the cards that can be used for a deposit, validate a deposit
 * model, get its surcharge, submit it, and watch for deposit confirmations that arrive as a
 * separate stream.
 */
package com.ig.android.core.payments.card.deposit

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.card.deposit.model.CardDepositModel
import com.ig.android.core.payments.card.deposit.model.DepositCard
import com.ig.android.core.payments.card.deposit.model.DepositResult
import com.ig.android.core.payments.confirmation.model.DepositConfirmation
import com.ig.android.core.payments.surcharge.model.CardSurchargeDetails
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import io.reactivex.Flowable
import io.reactivex.Single

interface CardDepositController {

	fun loadDepositCards(): Single<List<DepositCard>>

	/**
	 * Validation is synchronous and returns a status directly. Surcharge and submission return a
	 * Single whose PaymentResult is typed with card deposit validation errors.
	 */
	fun validateDeposit(depositModel: CardDepositModel): ModelValidationStatus<ValidationError.CardDeposit>

	fun calculateSurcharge(depositModel: CardDepositModel): Single<PaymentResult<CardSurchargeDetails, ValidationError.CardDeposit>>

	fun submitDeposit(depositModel: CardDepositModel): Single<PaymentResult<DepositResult, ValidationError.CardDeposit>>

	fun observeDepositConfirmations(): Flowable<DepositConfirmation>
}
