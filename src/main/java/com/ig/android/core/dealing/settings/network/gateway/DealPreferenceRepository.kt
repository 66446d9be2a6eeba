/*
 * Turns a DealPreference choice into the matching write on DealPreferencesApi, and passes
 * preference reads straight through to the API.
 */
package com.ig.android.core.dealing.settings.network.gateway

import com.ig.android.core.dealing.settings.network.interactor.DealPreference
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class DealPreferenceRepository @Inject constructor(
    private val api: DealPreferencesApi
) {

    fun getPreferences(): Single<DealPreferences> = api.getPreferences()

    fun updateDealPreference(preference: DealPreference, value: Boolean): Completable {
        // The when is an expression over the enum, so adding a DealPreference constant fails to
        // compile until a branch is added here.
        return when (preference) {
            // These path names are the same strings as the JSON property names in DealPreferences.
            DealPreference.DEAL_SIZE -> api.updatePreference("rememberLastTradedSize", value)
            // Stops and limits are one setting: both flags get the same value
            DealPreference.STOPS_AND_LIMITS -> api.updateStopsAndLimits(StopsAndLimitsPreferences(value, value))
            DealPreference.FORCE_OPEN_VALUE -> api.updatePreference("forceOpen", value)
            DealPreference.SHOW_FORCE_OPEN -> api.updatePreference("showForceOpen", value)
        }
    }
}
