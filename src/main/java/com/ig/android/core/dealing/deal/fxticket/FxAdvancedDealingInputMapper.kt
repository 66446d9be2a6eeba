/*
 * Passes the ticket's own fill option changes through while the stored advanced-options preference
 * is on, and the stored default fill option while it is off, switching sources whenever the
 * preference changes.
 */
package com.ig.android.core.dealing.deal.fxticket

import com.ig.android.core.dealing.deal.advanced.FillOption
import com.ig.android.core.dealing.settings.DealPreferencesStorage
import io.reactivex.Observable
import javax.inject.Inject

class FxAdvancedDealingInputMapper @Inject constructor(
        private val dealPreferencesStorage: DealPreferencesStorage
) {

    fun mapAdvancedDealingChanges(advancedDealingChanges: Observable<FillOption>): Observable<FillOption> =
            dealPreferencesStorage.advancedOptions.switchMap { adoVisibleInTicket ->
                if (adoVisibleInTicket) {
                    advancedDealingChanges
                } else {
                    dealPreferencesStorage.observeDefaultFillOption()
                }
            }

}
