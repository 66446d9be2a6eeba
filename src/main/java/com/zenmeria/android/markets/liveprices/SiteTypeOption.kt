/*
 * Drop-down site choices, each pairing a title resource with the site id it selects.
 */
package com.zenmeria.android.markets.liveprices

import androidx.annotation.StringRes
import com.zenmeria.android.markets.R

enum class SiteTypeOption(
    @StringRes val title: Int,
    val siteId: String
) {
    SPREAD_BET(R.string.spreadbet_title, "igi"),
    CFD(R.string.cfd, "igm")
}
