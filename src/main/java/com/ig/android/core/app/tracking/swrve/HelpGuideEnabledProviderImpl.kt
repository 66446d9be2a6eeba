/*
 * Decides whether the help guide walkthrough is shown. It checks the first emitted account info
 * for eligibility and, if eligible, reads a Swrve A/B test flag. testGroup yields NOT_ELIGIBLE,
 * CONTROL or TREATMENT. isEnabled turns only TREATMENT into true.
 */
package com.ig.android.core.app.tracking.swrve

import com.ig.android.core.analytics.trackers.swrve.SwrveAbTesting
import com.ig.android.core.app.di.HelpGuideAvailable
import com.ig.android.core.app.interactor.AccountInfoProviderImpl
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.Expensive
import com.ig.android.core.base.tracking.AbTestGroup
import com.zenmeria.android.accounts.account.model.AccountInfo
import com.zenmeria.onboarding.helpguide.HelpGuideEnabledProvider
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import javax.inject.Inject

class HelpGuideEnabledProviderImpl @Inject constructor(
    private val accountInfoProvider: AccountInfoProviderImpl,
    @HelpGuideAvailable private val helpGuideAvailable: Boolean,
    private val swrveAbTesting: Expensive<SwrveAbTesting>
) : HelpGuideEnabledProvider {

    private object IsTreatment : Function<AbTestGroup, Boolean> {
        override fun apply(group: AbTestGroup): Boolean = group == AbTestGroup.TREATMENT
    }

    private object NotEligibleOnError : Function<Throwable, SingleSource<out AbTestGroup>> {
        override fun apply(error: Throwable): Single<AbTestGroup> = Single.just(AbTestGroup.NOT_ELIGIBLE)
    }

    /**
     * Returns CONTROL whenever Swrve gives the default false. Swrve is read only on this path, so
     * ineligible accounts never query it.
     */
    private fun resolveTestGroup(testName: String, testGroupBestInstanceKey: String): AbTestGroup =
        if (swrveAbTesting.get().getAbTestBoolean(testName, testGroupBestInstanceKey, false)) {
            AbTestGroup.TREATMENT
        } else {
            AbTestGroup.CONTROL
        }

    /**
     * Requires the injected flag to be true and a spread bet account without gaming capabilities.
     * For example, a spread bet account with gaming capabilities gets NOT_ELIGIBLE.
     */
    private fun isEligible(accountInfo: AccountInfo): Boolean =
        helpGuideAvailable && accountInfo.accountType == AccountType.Spreadbet && !accountInfo.hasGamingCapabilities

    override fun isEnabled(): Single<Boolean> =
        testGroup().map(IsTreatment)

    /**
     * firstOrError takes only the first account info and fails if the stream completes empty.
     * onErrorResumeNext turns that failure, or any other error, into NOT_ELIGIBLE, so isEnabled
     * then gives false.
     */
    fun testGroup(): Single<AbTestGroup> =
        accountInfoProvider.accountInfo()
            .firstOrError()
            .map { accountInfo ->
                if (isEligible(accountInfo)) {
                    resolveTestGroup("MCT-WALKTHROUGH", "shouldShowWalkthrough")
                } else {
                    AbTestGroup.NOT_ELIGIBLE
                }
            }
            .onErrorResumeNext(NotEligibleOnError)
}
