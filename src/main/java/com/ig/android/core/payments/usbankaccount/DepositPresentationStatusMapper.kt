/*
 * Maps the API's deposit presentation reply to an optional account status through the repository's
 * mapper, in the form a map step needs.
 */
package com.ig.android.core.payments.usbankaccount

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.payments.usbankaccount.deposit.model.api.ApiUsBankAccountDepositPresentationDetails
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountStatus

import io.reactivex.functions.Function

internal class DepositPresentationStatusMapper : Function<ApiUsBankAccountDepositPresentationDetails, Optional<UsBankAccountStatus>> {

    /**
     * Must be set before apply is called, otherwise the lateinit access throws.
     */
    lateinit var repository: UsBankAccountRepository

    override fun apply(details: ApiUsBankAccountDepositPresentationDetails): Optional<UsBankAccountStatus> {
        return optionalOf(repository.mapper.mapPresentationStatus(details))
    }
}
