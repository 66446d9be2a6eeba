/*
 * Looks up the revision variable of a Swrve A/B test, with null as the default value.
 */
package com.zenmeria.onboarding.professionalstatus

import com.ig.android.core.analytics.trackers.swrve.SwrveAbTesting
import com.ig.android.core.base.Expensive

import javax.inject.Inject

class ProfessionalStatusUpgradeSwrveRepository @Inject constructor(
        private val swrveAbTesting: Expensive<SwrveAbTesting>) {

    /**
     * Calls get() on the Expensive wrapper on every lookup, so the repository keeps nothing
     * between calls.
     */
    fun getRevision(): String? = swrveAbTesting.get()
            .getAbTestString(TEST_KEY, REVISION_VARIANT, null)

    companion object {
        private const val TEST_KEY = "ANDROID-RETAIL-TO-PRO"

        private const val REVISION_VARIANT = "revision"
    }
}
