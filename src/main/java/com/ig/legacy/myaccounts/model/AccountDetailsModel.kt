/*
 * Holds one account's details as an immutable data class that implements AccountDetailsInterface.
 * Because productCode is non-null here, isValueAccount can search it directly without any null
 * handling.
 */
package com.ig.legacy.myaccounts.model

import com.ig.legacy.endpoint.dealingrest.account.detail.AccountInfoModel
import com.ig.legacy.endpoint.dealingrest.account.detail.TaxData
import com.ig.legacy.endpoint.dealingrest.authentication.login.WebsiteType

data class AccountDetailsModel(val preferred: Boolean,
                               val currencyIsoCode: String?,
                               override val accountName: String?,
                               val accountId: String?,
                               override val fundsTransferRestrictionType: FundsTransferRestrictionType?,
                               val status: AccountStatus?,
                               val accountInfo: AccountInfoModel?,
                               override val taxData: TaxData?,
                               override val siteType: WebsiteType?,
                               override val productCode: String) : AccountDetailsInterface {

    /**
     * True when productCode contains "ISA" or "STK" anywhere, matched case-sensitively; for
     * example "XSTKY" matches but "isa" does not.
     */
    fun isValueAccount(): Boolean {
        return productCode.contains("ISA") || productCode.contains("STK")
    }
}
