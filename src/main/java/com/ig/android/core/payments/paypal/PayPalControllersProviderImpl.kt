/*
 * Wires PayPal controllers from the injected repositories, confirmation subscription and tracking
 * facade, and adds the validator and surcharge calculator singletons itself. Each call returns a
 * new controller, while the injected repositories and tracking facade are shared by all of them.
 */
package com.ig.android.core.payments.paypal

import com.ig.android.core.payments.confirmation.DepositConfirmationSubscription
import com.ig.android.core.payments.paypal.deposit.PayPalDepositController
import com.ig.android.core.payments.paypal.deposit.PayPalDepositControllerImpl
import com.ig.android.core.payments.paypal.deposit.PayPalDepositRepository
import com.ig.android.core.payments.paypal.deposit.validation.PayPalDepositValidator
import com.ig.android.core.payments.paypal.withdrawal.PayPalWithdrawalController
import com.ig.android.core.payments.paypal.withdrawal.PayPalWithdrawalControllerImpl
import com.ig.android.core.payments.paypal.withdrawal.PayPalWithdrawalRepository
import com.ig.android.core.payments.paypal.withdrawal.validation.PayPalWithdrawalValidator
import com.ig.android.core.payments.surcharge.PayPalSurchargeDetailsCalculator
import com.ig.android.core.payments.tracking.TrackingFacade

class PayPalControllersProviderImpl(
    private val payPalDepositRepository: PayPalDepositRepository,
    private val payPalWithdrawalRepository: PayPalWithdrawalRepository,
    private val depositConfirmationSubscription: DepositConfirmationSubscription,
    private val trackingFacade: TrackingFacade
) : PayPalControllersProvider {

    /**
     * The risk component comes from the caller rather than the constructor, so each deposit
     * controller resets and sets the token on whichever component it was built with.
     */
    override fun createDepositController(payPalRiskComponent: PayPalRiskComponent): PayPalDepositController {
        return PayPalDepositControllerImpl(
            payPalDepositRepository,
            PayPalDepositValidator,
            depositConfirmationSubscription,
            payPalRiskComponent,
            PayPalSurchargeDetailsCalculator,
            trackingFacade
        )
    }

    /**
     * Withdrawal controllers get only the repository, validator and tracking facade, with no
     * confirmation subscription or risk component.
     */
    override fun createWithdrawalController(): PayPalWithdrawalController {
        return PayPalWithdrawalControllerImpl(
            payPalWithdrawalRepository,
            PayPalWithdrawalValidator,
            trackingFacade
        )
    }
}
