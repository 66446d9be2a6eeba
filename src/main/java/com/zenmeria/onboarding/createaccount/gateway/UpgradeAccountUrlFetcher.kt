/*
 * Request step for the upgrade flow that turns a logged-in account into an upgrade call.
 */
package com.zenmeria.onboarding.createaccount.gateway

import com.zenmeria.onboarding.OnboardingAccountInfo
import com.zenmeria.onboarding.createaccount.data.UpgradeAccountUrlsResponse
import io.reactivex.Single
import io.reactivex.functions.Function

class UpgradeAccountUrlFetcher(
    private val api: UpgradeAccountApi
) : Function<OnboardingAccountInfo.LoggedIn, Single<UpgradeAccountUrlsResponse>> {
    /**
     * The app name is fixed to "android"; locale and company come from the account, and its
     * country is not sent.
     */
    override fun apply(account: OnboardingAccountInfo.LoggedIn) = api.upgrade(
        "android",
        account.clientLocale,
        account.igCompany
    )
}
