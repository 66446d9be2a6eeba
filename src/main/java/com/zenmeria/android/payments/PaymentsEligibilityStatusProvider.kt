/*
 * Maps each account snapshot from the provider into two yes/no streams, one for withdrawal
 * eligibility and one for deposit eligibility. Each call builds a fresh chain on
 * observeAccountInfo(), and every emission re-checks the flags, so nothing is cached between
 * snapshots.
 */
package com.zenmeria.android.payments

import com.ig.android.core.base.AccountType

import io.reactivex.Observable

import javax.inject.Inject

class PaymentsEligibilityStatusProvider @Inject constructor(
        private val paymentsInfoProvider: PaymentsAccountInfoProvider
) {
    fun observeWithdrawalEligibility(): Observable<Boolean> =
            paymentsInfoProvider.observeAccountInfo()
                    .map { accountInfo ->
                        // An unexpired trial account is always eligible; an expired one never is.
                        val withdrawalsBlocked =
                                ((accountInfo.isInTrialTrading || !accountInfo.dealingEnabled || accountInfo.pendingRegistration ||
                                        accountInfo.documentInfoIsPending || accountInfo.isStockbrokingAccount())
                                        && (!accountInfo.isInTrialTrading || accountInfo.isTrialTradingExpired))
                                        || (accountInfo.isInTrialTrading && accountInfo.isTrialTradingExpired)
                        // Example: a non-trial account with dealingEnabled false is blocked and
                        // emits false, while an unexpired trial account with the same flags emits
                        // true.
                        !withdrawalsBlocked
                    }

    /**
     * Trial status is ignored here, so an unexpired trial account with dealing disabled is
     * withdrawal-eligible but deposit-ineligible.
     */
    fun observeDepositEligibility(): Observable<Boolean> =
            paymentsInfoProvider.observeAccountInfo()
                    .map { accountInfo ->
                        !((!accountInfo.dealingEnabled) || accountInfo.pendingRegistration ||
                                accountInfo.documentInfoIsPending || accountInfo.isStockbrokingAccount())
                    }

    /**
     * Only a SIPP stockbroking account counts, so other stockbroking accounts pass this check.
     */
    private fun PaymentsAccountInfo.isStockbrokingAccount(): Boolean =
            accountType is AccountType.Stockbroking && accountType.sipp
}
