/*
 * Builds the three card payment controllers once, when the provider is constructed, from the
 * repositories, the confirmation subscription and the tracking facade it receives. The funds
 * sources repository is shared by the payment cards and deposit controllers, and the tracking
 * facade by the deposit and withdrawal controllers. Each card repository feeds only its own
 * controller. The validators, the card recognizer and the surcharge calculator are passed by name
 * as objects rather than created here.
 */
package com.ig.android.core.payments.card

import com.ig.android.core.payments.card.deposit.CardDepositControllerImpl
import com.ig.android.core.payments.card.deposit.repository.PaymentCardsDepositRepository
import com.ig.android.core.payments.card.deposit.validation.CardDepositValidator
import com.ig.android.core.payments.card.details.CardRecognizer
import com.ig.android.core.payments.card.details.PaymentCardsControllerImpl
import com.ig.android.core.payments.card.details.repository.PaymentCardsRepository
import com.ig.android.core.payments.card.details.validation.AddCardValidator
import com.ig.android.core.payments.card.details.validation.EditCardValidator
import com.ig.android.core.payments.card.withdrawal.CardWithdrawalControllerImpl
import com.ig.android.core.payments.card.withdrawal.repository.PaymentCardsWithdrawalRepository
import com.ig.android.core.payments.card.withdrawal.validation.CardWithdrawalValidator
import com.ig.android.core.payments.confirmation.DepositConfirmationSubscription
import com.ig.android.core.payments.fundssources.FundsSourcesRepository
import com.ig.android.core.payments.surcharge.CardSurchargeDetailsCalculator
import com.ig.android.core.payments.tracking.TrackingFacade

/**
 * The constructor parameters are not stored as properties. Only the property initializers below
 * read them, and those initializers run in declaration order during construction.
 */
internal class CardsControllersProviderImpl(
		paymentCardsRepository: PaymentCardsRepository,
		cardsDepositRepository: PaymentCardsDepositRepository,
		cardsWithdrawalRepository: PaymentCardsWithdrawalRepository,
		fundsSourcesRepository: FundsSourcesRepository,
		depositConfirmationSubscription: DepositConfirmationSubscription,
		trackingFacade: TrackingFacade
) : CardsControllersProvider {

	/**
	 * Each overridden val holds one instance, so every access returns the same controller for the
	 * life of this provider.
	 */
	override val paymentCardsController = PaymentCardsControllerImpl(
			paymentCardsRepository,
			fundsSourcesRepository,
			AddCardValidator,
			EditCardValidator,
			CardRecognizer
	)

	override val cardDepositController = CardDepositControllerImpl(
			cardsDepositRepository,
			fundsSourcesRepository,
			CardDepositValidator,
			depositConfirmationSubscription,
			CardSurchargeDetailsCalculator,
			trackingFacade
	)

	override val cardWithdrawalController = CardWithdrawalControllerImpl(
			cardsWithdrawalRepository,
			CardWithdrawalValidator,
			trackingFacade
	)
}
