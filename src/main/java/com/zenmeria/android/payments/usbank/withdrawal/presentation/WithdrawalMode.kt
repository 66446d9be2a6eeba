package com.zenmeria.android.payments.usbank.withdrawal.presentation

import com.zenmeria.android.payments.usbank.withdrawal.model.WithdrawalDetails
import java.io.Serializable

/**
 * Which US bank withdrawal the withdrawal screen makes: by ACH to the verified bank, with its
 * details, or by wire.
 */
sealed class WithdrawalMode : Serializable {

    data class AchWithdrawalMode(val details: WithdrawalDetails) : WithdrawalMode()

    object WireTransferWithdrawalMode : WithdrawalMode() {
        private fun readResolve(): Any = WireTransferWithdrawalMode
    }
}
