/*
 * Carries out card deposits by combining the deposit repository, funds sources, validator,
 * surcharge calculator, confirmation subscription and tracking. Surcharge calculation and
 * submission both pass validateDeposit to validateAndRun as the validation step, and they supply
 * the repository call as the success action. Card lists and confirmations are moved onto
 * IgAndroidSchedulers.scheduler before they reach callers.
 */
package com.ig.android.core.payments.card.deposit

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.payments.card.deposit.model.CardDepositModel
import com.ig.android.core.payments.card.deposit.model.DepositCard
import com.ig.android.core.payments.card.deposit.repository.PaymentCardsDepositRepository
import com.ig.android.core.payments.card.deposit.validation.CardDepositValidator
import com.ig.android.core.payments.confirmation.DepositConfirmationSubscription
import com.ig.android.core.payments.confirmation.model.DepositConfirmation
import com.ig.android.core.payments.fundssources.FundsSourcesRepository
import com.ig.android.core.payments.surcharge.CardSurchargeDetailsCalculator
import com.ig.android.core.payments.tracking.TrackingFacade
import com.ig.android.core.payments.tracking.trackCardDeposit
import com.ig.android.core.payments.validateAndRun
import io.reactivex.Flowable
import io.reactivex.Single

internal class CardDepositControllerImpl(
		private val depositRepository: PaymentCardsDepositRepository,
		private val fundsSourcesRepository: FundsSourcesRepository,
		private val cardDepositValidator: CardDepositValidator,
		private val depositConfirmationSubscription: DepositConfirmationSubscription,
		private val surchargeCalculator: CardSurchargeDetailsCalculator,
		private val trackingFacade: TrackingFacade
) : CardDepositController {

	/**
	 * Deposit cards come from the same funds sources that BPay details are read from, and only the
	 * depositCards list is kept.
	 */
	override fun loadDepositCards(): Single<List<DepositCard>> =
			fundsSourcesRepository.fundsSources
					.map { it.depositCards }
					.observeOn(IgAndroidSchedulers.scheduler)

	override fun validateDeposit(input: CardDepositModel) =
			cardDepositValidator.validate(input)

	override fun calculateSurcharge(input: CardDepositModel) =
			validateAndRun(
					validation = { validateDeposit(input) },
					successAction = {
						depositRepository.fetchSurcharge(input).map {
							// The calculator combines the amount entered in the model with the
							// surcharge returned by the repository, so the result belongs to this
							// specific amount.
							surchargeCalculator.calculate(
									amount = input.amount,
									surcharge = it.surcharge
							)
						}
					}
			)

	/**
	 * trackCardDeposit is applied to the whole result of validateAndRun together with the deposit
	 * amount, so it covers the Single that is returned to the caller.
	 */
	override fun submitDeposit(input: CardDepositModel) =
			validateAndRun(
					validation = { validateDeposit(input) },
					successAction = { depositRepository.deposit(input) }
			).trackCardDeposit(trackingFacade, input.amount)

	override fun observeDepositConfirmations(): Flowable<DepositConfirmation> =
			depositConfirmationSubscription.confirmations()
					.observeOn(IgAndroidSchedulers.scheduler)

}
