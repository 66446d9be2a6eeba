/*
 * Lets through only LOADED screen-state events, which trigger tab building in the presenter.
 */
package com.ig.android.core.dealing.deal.tabs

import io.reactivex.functions.Predicate

internal object LoadedStatePredicate : Predicate<DealingScreenStateEvent> {
    override fun test(event: DealingScreenStateEvent): Boolean =
            event == DealingScreenStateEvent.LOADED
}
