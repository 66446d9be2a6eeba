package com.ig.android.core.app.drawer

import com.zenmeria.android.accounts.account.subscription.AccountBalanceSubscription
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.PaymentsEligibilityStatusProvider
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

/**
 * The drawer's add funds header is offered to a live client who may deposit and whose balance is
 * still empty.
 */
class AddFundsButtonEnabledProvider @Inject constructor(
    private val accountBalanceSubscription: AccountBalanceSubscription,
    private val paymentsEligibilityStatusProvider: PaymentsEligibilityStatusProvider,
    private val paymentsAccountInfoProvider: PaymentsAccountInfoProvider
) {

    fun isAddFundsButtonEnabled(): Observable<Boolean> {
        if (paymentsAccountInfoProvider.demoClient) {
            return Observable.just(false)
        }
        return Observables.combineLatest(
            paymentsEligibilityStatusProvider.observeDepositEligibility(),
            accountBalanceSubscription.balanceStream.toObservable().map { isEmpty(it.balance) }
        ) { canDeposit, emptyBalance -> canDeposit && emptyBalance }
            .distinctUntilChanged()
    }

    /**
     * The balance comes formatted with its currency, so only its digits are read.
     */
    private fun isEmpty(formattedBalance: String): Boolean =
        formattedBalance.filter(Char::isDigit).all { it == '0' }
}
