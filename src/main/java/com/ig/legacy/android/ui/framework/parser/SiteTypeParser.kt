/*
 * Builds a display title for an account from string resources. parse gives the plain title for
 * each site type. describeAccount first checks two product codes and then the tax type of
 * share-dealing accounts, and only falls back to parse when neither matches.
 */
package com.ig.legacy.android.ui.framework.parser

import android.content.res.Resources
import com.ig.legacy.R
import com.ig.legacy.endpoint.dealingrest.account.detail.AccountNameAndType
import com.ig.legacy.endpoint.dealingrest.authentication.login.WebsiteType
import com.ig.legacy.myaccounts.model.TaxAccountType
import javax.inject.Inject
import kotlin.text.capitalize

class SiteTypeParser @Inject constructor(resources: Resources) : ResourceStringParser<WebsiteType>(resources) {
    fun describeAccount(data: AccountNameAndType): String {
        // Options and forex accounts are recognised by their product code before the site type is looked at.
        if (data.productCode == "IGFUTOPT") {
            // Lower-casing and then capitalising makes the casing the same whatever the resource
            // holds, so a title such as OPTIONS becomes Options.
            return getString(R.string.options).toLowerCase().capitalize()
        }
        if (data.productCode == "IGFOREX") {
            return getString(R.string.forex_title).toLowerCase().capitalize()
        }

        val siteType = data.siteType
        // Only PHYSICAL accounts are checked for a tax wrapper. A PHYSICAL account with any other
        // tax type falls through to the share-dealing title from parse.
        if (siteType == WebsiteType.PHYSICAL) {
            when (data.taxAccountType) {
                TaxAccountType.SIPP -> return getString(R.string.sipp_title)
                TaxAccountType.ISA -> return getString(R.string.isa_title)
                else -> {}
            }
        }

        return parse(siteType)
    }

    override fun parse(data: WebsiteType): String {
        return when (data) {
            WebsiteType.CFD -> getString(R.string.cfd_title)
            WebsiteType.SPREAD_BET -> getString(R.string.spreadbet_title)
            WebsiteType.PHYSICAL -> getString(R.string.sharedealing_title)
            WebsiteType.UNKNOWN -> ""
        }
    }
}
