/*
 * Drop-down adapter for site choices, titled by each option's string, with the live prices string
 * as every subtitle.
 */
package com.zenmeria.android.markets.liveprices

import android.content.Context
import com.ig.android.core.base.customviews.ActionBarDropDownListAdapter
import com.zenmeria.android.markets.R

class SiteTypeOptionAdapter(context: Context, items: List<SiteTypeOption>) :
    ActionBarDropDownListAdapter<SiteTypeOption>(context, items) {

    /**
     * Returns the item's site id; the !! makes a null item throw.
     */
    fun getSafeItem(position: Int): String = getItem(position)!!.siteId

    override fun getTitle(item: SiteTypeOption): String = context.getString(item.title)

    override fun getSubtitle(item: SiteTypeOption): String = context.getString(R.string.live_prices)
}
