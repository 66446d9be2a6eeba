/*
 * Operations EditBookCostPresenter calls on its screen, plus the click stream it subscribes to.
 */
package com.ig.legacy.android.ui.tab.stockbroking

import io.reactivex.Observable

interface EditBookCostViewFragmentView {
    fun showEditBookCostDialog()

    fun setEditBookCostEnabled(enabled: Boolean)

    fun editBookCostClicks(): Observable<Unit>

    fun showNoInternetError()
}
