/*
 * Combines force-open availability with the stored advanced-options stream into one visibility
 * value for the execution options. combineLatest emits only after both sources have emitted, then
 * again on each later emission from either.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.dealing.deal.forceopen.ForceOpenProvider
import com.ig.android.core.dealing.settings.DealPreferencesStorage
import com.ig.android.core.dealing.settings.network.interactor.DealPreference
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class ExecutionOptionsVisibilityProvider @Inject constructor(
    private val storage: DealPreferencesStorage,
    private val forceOpenProvider: ForceOpenProvider
) {

    fun observeVisibility(): Observable<ExecutionOptionsVisibilityData> {
        return Observables.combineLatest(
            forceOpenProvider.isForceOpenAvailable().toObservable(),
            storage.advancedOptions,
            { showForceOpen, isAdvancedMode ->
                ExecutionOptionsVisibilityData(
                    showForceOpen && storage.isPreferenceEnabled(DealPreference.SHOW_FORCE_OPEN),
                    isAdvancedMode
                )
            }
        )
    }
}
