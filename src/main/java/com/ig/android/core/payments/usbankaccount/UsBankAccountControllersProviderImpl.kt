/*
 * Builds the four US bank account controllers once, when the provider is constructed, and hands
 * them out through the provider interface. All four share the single repository passed in, and the
 * deposit and withdrawal controllers also share the tracking facade, while each takes its own
 * validator. The constructor parameters are not stored as properties, so they are reachable
 * afterwards only through the controllers built from them.
 */
package com.ig.android.core.payments.usbankaccount

import com.ig.android.core.payments.tracking.TrackingFacade
import com.ig.android.core.payments.usbankaccount.deposit.UsBankAccountDepositController
import com.ig.android.core.payments.usbankaccount.deposit.UsBankAccountDepositControllerImpl
import com.ig.android.core.payments.usbankaccount.deposit.WireTransferDepositController
import com.ig.android.core.payments.usbankaccount.deposit.WireTransferDepositControllerImpl
import com.ig.android.core.payments.usbankaccount.deposit.validator.UsBankAccountDepositValidator
import com.ig.android.core.payments.usbankaccount.validation.UsBankAccountValidator
import com.ig.android.core.payments.usbankaccount.withdrawal.UsBankAccountWithdrawalController
import com.ig.android.core.payments.usbankaccount.withdrawal.UsBankAccountWithdrawalControllerImpl
import com.ig.android.core.payments.usbankaccount.withdrawal.validator.UsBankAccountWithdrawalValidator

internal class UsBankAccountControllersProviderImpl(
    usBankRepository: UsBankAccountRepository,
    usBankValidator: UsBankAccountValidator,
    usBankDepositValidator: UsBankAccountDepositValidator,
    usBankWithdrawalValidator: UsBankAccountWithdrawalValidator,
    trackingFacade: TrackingFacade
) : UsBankAccountControllersProvider {

    /**
     * Initialised in declaration order during construction, so creating the provider creates every
     * controller even if only one is ever used.
     */
    private val bankAccountControllerImpl =
        UsBankAccountControllerImpl(usBankRepository, usBankValidator)

    private val depositControllerImpl =
        UsBankAccountDepositControllerImpl(
            usBankRepository,
            usBankDepositValidator,
            trackingFacade
        )

    private val withdrawalControllerImpl =
        UsBankAccountWithdrawalControllerImpl(
            usBankRepository,
            usBankWithdrawalValidator,
            trackingFacade
        )

    /**
     * Takes only the repository, with no validator or tracking facade.
     */
    private val wireTransferDepositControllerImpl = WireTransferDepositControllerImpl(usBankRepository)

    /**
     * Each getter returns the same instance on every call, typed as the interface so callers see
     * only the interface type.
     */
    override val withdrawalController: UsBankAccountWithdrawalController
        get() = withdrawalControllerImpl

    override val depositController: UsBankAccountDepositController
        get() = depositControllerImpl

    override val bankAccountController: UsBankAccountController
        get() = bankAccountControllerImpl

    override val wireTransferDepositController: WireTransferDepositController
        get() = wireTransferDepositControllerImpl
}
