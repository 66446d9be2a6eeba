/*
 * Declares the read-only, nullable account fields shared by account detail types;
 * AccountDetailsModel implements it and narrows productCode to non-null.
 */
package com.ig.legacy.myaccounts.model

import com.ig.legacy.endpoint.dealingrest.account.detail.TaxData
import com.ig.legacy.endpoint.dealingrest.authentication.login.WebsiteType

interface AccountDetailsInterface {
    val accountName: String?
    val fundsTransferRestrictionType: FundsTransferRestrictionType?
    val taxData: TaxData?

    val siteType: WebsiteType?

    val productCode: String?
}
