/*
 * Builds wire transfer instructions by fetching the firm's bank details and the user's details
 * from the repository. It zips them into one WireTransferInfo once both Singles emit, then
 * observes it on the shared app scheduler. If either fetch fails, the zipped Single fails too.
 */
package com.ig.android.core.payments.usbankaccount.deposit

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.payments.usbankaccount.UsBankAccountRepository
import com.ig.android.core.payments.usbankaccount.deposit.model.WireTransferInfo
import io.reactivex.Single
import io.reactivex.functions.BiFunction

internal class WireTransferDepositControllerImpl(private val usBankRepository: UsBankAccountRepository) :
        WireTransferDepositController {

    /**
     * Constructor arguments are positional, so their order must match WireTransferInfo; the holder
     * name is built like the reference but without the account id.
     */
    override fun loadWireTransferInfo(): Single<WireTransferInfo> {
        // The reference is the account id followed by the full name, e.g. "ABC12 Jane Doe".
        return usBankRepository.fetchIgBankDetails()
                .zipWith(usBankRepository.fetchUserDetails(), BiFunction { igBankDetails, userDetails ->
                    WireTransferInfo(igBankDetails.bankAccountName,
                            igBankDetails.bankAccountNumber,
                            igBankDetails.bankRoutingNumber,
                            igBankDetails.bankName,
                            igBankDetails.bankAddress,
                            igBankDetails.igAddress,
                            "${userDetails.firstName} ${userDetails.lastName}",
                            "${userDetails.accountId} ${userDetails.firstName} ${userDetails.lastName}")
                }).observeOn(IgAndroidSchedulers.scheduler)
    }

}
