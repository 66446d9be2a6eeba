/*
 * Supplies the upgrade URL for the logged-in user. It follows the same chain as the resume
 * repository but calls the upgrade endpoint, and UpgradeAccountModule binds it as the
 * AccountUrlsRepository.
 */
package com.zenmeria.onboarding.createaccount.gateway

import com.zenmeria.onboarding.OnboardingAccountInfo
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.createaccount.action.AccountUrlsRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Non-LoggedIn states are ignored; if the account stream completes without a LoggedIn value,
 * firstOrError fails the Single. The chain is built once at construction and shared by every
 * accountUrl read.
 */
class UpgradeAccountUrlsRepository @Inject constructor(
    api: UpgradeAccountApi,
    accountInfoProvider: OnboardingAccountInfoProvider
) : AccountUrlsRepository {

    // Takes the logged-in account info, requests its upgrade URL and wraps it
    private val accountUrls: Single<AccountUrl> = accountInfoProvider.observeAccountInfo()
        .ofType(OnboardingAccountInfo.LoggedIn::class.java)
        .firstOrError()
        .flatMap(UpgradeAccountUrlFetcher(api))
        .map(UpgradeAccountUrlMapper)

    // Implementation of AccountUrlsRepository ----------------------------------------------------
    override val accountUrl: Single<AccountUrl> get() = accountUrls

    companion object
}
