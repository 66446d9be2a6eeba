/*
 * Holds one subscription that collapses the buttons whenever the view reports market depth
 * expanded and expands them when it reports collapsed.
 */
package com.ig.android.core.dealing.deal.mtf.button

import com.ig.android.core.commons.RxUtils

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

class MtfButtonsWithMarketDepthPresenter @Inject constructor() {

    /**
     * Starts as an already disposed Disposable, so the field is never null, even before subscribe.
     */
    private var subscription: Disposable = Disposables.disposed()

    fun clearSubscription() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    fun subscribe(view: MtfButtonsWithMarketDepthView) {
        // An expanded market depth leaves less room, so the buttons collapse
        subscription = view.observeExpandChanges().subscribe { expanded ->
            if (expanded) {
                view.collapseButtons()
            } else {
                view.expandButtons()
            }
        }
    }
}
