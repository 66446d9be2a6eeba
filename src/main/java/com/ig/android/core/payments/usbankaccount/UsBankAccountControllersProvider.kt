package com.ig.android.core.payments.usbankaccount

import com.ig.android.core.payments.usbankaccount.deposit.UsBankAccountDepositController
import com.ig.android.core.payments.usbankaccount.deposit.WireTransferDepositController
import com.ig.android.core.payments.usbankaccount.withdrawal.UsBankAccountWithdrawalController

/**
 * Provides controllers for features related to US Bank Account.
 */
interface UsBankAccountControllersProvider {

    /** Provides controller for managing US Bank Accounts Withdrawals. */
    val withdrawalController: UsBankAccountWithdrawalController

    /** Provides controller for managing US Bank Accounts Deposits. */
    val depositController: UsBankAccountDepositController

    /** Provides controller for managing US Bank Accounts. */
    val bankAccountController: UsBankAccountController

    /** Provides controller for managing Wire Transfer Deposits. */
    val wireTransferDepositController: WireTransferDepositController
}
