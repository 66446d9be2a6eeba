/*
 * Request step for the resume flow that turns a logged-in account into a launch call.
 */
package com.zenmeria.onboarding.createaccount.gateway

import com.zenmeria.onboarding.OnboardingAccountInfo
import com.zenmeria.onboarding.createaccount.DeviceInfoFactory
import com.zenmeria.onboarding.createaccount.data.CreateAccountUrlsResponse
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Used inside flatMap, so its Single's result or error becomes the downstream result.
 */
class ResumeAccountUrlFetcher(
    private val api: CreateAccountApi,
    private val deviceInfoFactory: DeviceInfoFactory
) : Function<OnboardingAccountInfo.LoggedIn, Single<CreateAccountUrlsResponse>> {
    /**
     * Country, locale and company come from the account, and device info is created fresh on each
     * apply.
     */
    override fun apply(accountInfo: OnboardingAccountInfo.LoggedIn) = api.launch(
        accountInfo.clientCountry,
        accountInfo.clientLocale,
        accountInfo.igCompany,
        deviceInfoFactory.createDeviceInfo()
    )
}
