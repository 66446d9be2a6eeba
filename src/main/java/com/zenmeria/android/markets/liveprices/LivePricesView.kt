package com.zenmeria.android.markets.liveprices

import com.zenmeria.android.markets.network.models.LivePriceItemModel
import io.reactivex.Observable

interface LivePricesView {

    /**
     * Defines progress view visibility.
     * @param visibility True if visible, otherwise false.
     */
    fun setProgressVisible(visibility: Boolean)

    /**
     * Defines error view visibility.
     * @param visibility True if visible, otherwise false.
     */
    fun setErrorVisible(visibility: Boolean)

    /**
     * Displays a list of markets.
     * @param markets List of items to be displayed.
     */
    fun showMarkets(markets: List<LivePriceItemModel>)

    /**
     * Defines container view visibility.
     * @param visibility True if visible, otherwise false.
     */
    fun setContentVisible(visibility: Boolean)

    /**
     * Called only for locales that offer both site types.
     */
    fun setSiteTypeOptions(options: List<SiteTypeOption>)

    /**
     * Emits the site id chosen by the user; each emission reloads markets and is saved to the
     * locale store.
     */
    fun siteIdSelections(): Observable<String>
}
