/*
 * Holds an optional view between attachView and detachView; refresh forwards to that view and does
 * nothing while no view is attached.
 */
package com.zenmeria.android.markets.presentation.presenters

import com.zenmeria.android.markets.presentation.screens.SearchMarketsView
import javax.inject.Inject

class SearchMarketsPresenter @Inject constructor() {

    private var view: SearchMarketsView? = null

    fun detachView() {
        view = null
    }

    fun attachView(view: SearchMarketsView) {
        this.view = view
    }

    fun refresh() {
        view?.refresh()
    }
}
