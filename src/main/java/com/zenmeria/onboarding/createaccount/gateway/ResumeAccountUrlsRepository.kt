/*
 * Supplies the resume URL for an already logged-in user. The chain waits for the account-info
 * stream to produce a LoggedIn value, sends a launch request for it through the fetcher, and maps
 * the response to a Resume URL.
 */
package com.zenmeria.onboarding.createaccount.gateway

import com.zenmeria.onboarding.OnboardingAccountInfo
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.createaccount.DeviceInfoFactory
import com.zenmeria.onboarding.createaccount.action.AccountUrlsRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * ofType skips every other account state; if the stream completes before any LoggedIn value,
 * firstOrError makes the Single fail. The chain is built once and returned by every accountUrl
 * read.
 */
class ResumeAccountUrlsRepository @Inject constructor(
    api: CreateAccountApi,
    deviceInfoFactory: DeviceInfoFactory,
    accountInfoProvider: OnboardingAccountInfoProvider
) : AccountUrlsRepository {

    // Takes the logged-in account info, requests its URLs and keeps the resume URL
    private val accountUrls: Single<AccountUrl> = accountInfoProvider.observeAccountInfo()
        .ofType(OnboardingAccountInfo.LoggedIn::class.java)
        .firstOrError()
        .flatMap(ResumeAccountUrlFetcher(api, deviceInfoFactory))
        .map(ResumeAccountUrlMapper)

    // Implementation of AccountUrlsRepository ----------------------------------------------------
    override val accountUrl: Single<AccountUrl> get() = accountUrls
}
