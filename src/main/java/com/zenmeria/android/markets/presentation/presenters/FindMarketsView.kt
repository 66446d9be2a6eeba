/*
 * Declares what the presenter calls on its screen: showing or hiding messages, progress, the
 * market list and the browse list, plus searchTextChanges, the stream of typed text it searches
 * on.
 */
package com.zenmeria.android.markets.presentation.presenters

import com.zenmeria.android.markets.network.models.MarketListItemModel
import io.reactivex.Observable

interface FindMarketsView {
    fun showNoMarkets()
    fun clearSearchResults()
    fun searchTextChanges(): Observable<String>
    fun showError()
    fun showMarkets(markets: List<MarketListItemModel>)
    fun showTooShortMessage()
    fun showProgress()
    fun hideProgress()
    fun showEnterPhraseMessage()
    fun hideKeyboard()
    fun showBrowseTitle()
    fun setSearchEnabled(enabled: Boolean)
    fun hideMessages()
    fun showBrowseList()
    fun hideEmptyMessage()
    fun close()
    fun showSearchPrompt()
    fun hideMarketList()
}
