/*
 * Turns an optional bank account status into presentation details, in the form a flatMap step
 * needs: an absent status falls back to fetching personal details, and a present one is wrapped
 * directly.
 */
package com.ig.android.core.payments.usbankaccount

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.Value
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountPresentationDetails
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountStatus

import io.reactivex.Single
import io.reactivex.functions.Function

internal class DepositPresentationDetailsMapper : Function<Optional<UsBankAccountStatus>, Single<UsBankAccountPresentationDetails>> {

    /**
     * Must be assigned before apply runs, because reading an unset lateinit property throws.
     */
    lateinit var repository: UsBankAccountRepository

    override fun apply(optionalBankStatus: Optional<UsBankAccountStatus>): Single<UsBankAccountPresentationDetails> {
        return when (optionalBankStatus) {
            is Empty -> repository.personalDetails().map(repository.mapper::toPresentationDetails)
            is Value -> Single.just(UsBankAccountPresentationDetails(optionalBankStatus.value))
        }
    }
}
