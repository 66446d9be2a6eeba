/*
 * Passes UI events to an attached MtfMarketDetailsView, holding it between attachView and
 * detachView. While no view is attached, each event method does nothing because of the safe call.
 */
package com.ig.android.core.dealing.deal.mtf.details

import com.ig.android.core.dealing.data.TurbosDirection
import javax.inject.Inject

class MtfMarketDetailsPresenter @Inject constructor() {
    private var view: MtfMarketDetailsView? = null

    fun detachView() {
        view = null
    }

    fun attachView(view: MtfMarketDetailsView) {
        this.view = view
    }

    fun onMarketNewsClicked() {
        view?.openMarketNews()
    }

    fun navigateToTurbos(turbosDirection: TurbosDirection) {
        view?.navigateToTurbos(turbosDirection)
    }
}
