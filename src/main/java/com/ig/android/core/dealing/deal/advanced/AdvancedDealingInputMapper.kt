/*
 * Chooses the source of advanced dealing data from the stored advanced-options preference. When it
 * is true, the caller's ticket changes pass through; when it is false, default options are used
 * instead.
 */
package com.ig.android.core.dealing.deal.advanced

import com.ig.android.core.dealing.settings.DealPreferencesStorage
import io.reactivex.Observable
import javax.inject.Inject

class AdvancedDealingInputMapper @Inject constructor(
    private val dealPreferencesStorage: DealPreferencesStorage,
    private val defaultAdvancedDealingOptionsProvider: DefaultAdvancedDealingOptionsProvider
) {

    fun mapAdvancedData(advancedDealingChanges: Observable<AdvancedData>): Observable<AdvancedData> {
        // Each new preference value makes switchMap unsubscribe the old source and follow the
        // newly chosen one.
        return dealPreferencesStorage.advancedOptions.switchMap { adoVisibleInTicket ->
            if (adoVisibleInTicket) {
                advancedDealingChanges
            } else {
                defaultAdvancedDealingOptionsProvider.observeAdvancedData()
            }
        }
    }

}
