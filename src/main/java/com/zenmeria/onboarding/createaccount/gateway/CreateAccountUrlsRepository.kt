/*
 * Supplies the create-account URL from the launch call, using country, locale and company from the
 * account-creation settings rather than from a logged-in account.
 */
package com.zenmeria.onboarding.createaccount.gateway

import com.ig.android.core.base.locale.AccountCreationSettings
import com.zenmeria.onboarding.createaccount.DeviceInfoFactory
import com.zenmeria.onboarding.createaccount.action.AccountUrlsRepository
import io.reactivex.Single
import javax.inject.Inject

class CreateAccountUrlsRepository @Inject constructor(
    api: CreateAccountApi,
    deviceInfoFactory: DeviceInfoFactory,
    accountCreationSettings: AccountCreationSettings
) : AccountUrlsRepository {

    /**
     * Built once at construction, so createDeviceInfo runs then and not per subscription; nothing
     * here caches the response, so each subscriber to accountUrl subscribes to this same chain.
     */
    private val accountUrls: Single<AccountUrl> = api.launch(
        accountCreationSettings.countryCode,
        accountCreationSettings.igLocale,
        accountCreationSettings.igCompany,
        deviceInfoFactory.createDeviceInfo()
    ).map(CreateAccountUrlMapper)

    // Implementation of AccountUrlsRepository ----------------------------------------------------
    override val accountUrl: Single<AccountUrl> get() = accountUrls
}
