/*
 * Builds the device and account payload for web interop by waiting for the account stream to
 * report a logged-in state, then combining its locale, company and country with newly created
 * device info.
 */
package com.zenmeria.onboarding.pendingrequirements

import com.zenmeria.onboarding.OnboardingAccountInfo
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.createaccount.DeviceInfoFactory
import com.zenmeria.onboarding.web.AppDeviceData
import com.zenmeria.onboarding.web.InteropDataFactory
import io.reactivex.Single
import javax.inject.Inject

class AppDeviceDataFactory @Inject constructor(
    private val accountInfoProvider: OnboardingAccountInfoProvider,
    private val deviceInfoFactory: DeviceInfoFactory
) : InteropDataFactory<AppDeviceData> {

    override fun create(): Single<AppDeviceData> {
        return accountInfoProvider.observeAccountInfo()
            .ofType(OnboardingAccountInfo.LoggedIn::class.java)
            .firstOrError()
            .map { accountInfo ->
                AppDeviceData(
                    deviceInfoFactory.createDeviceInfo(),
                    accountInfo.clientLocale,
                    accountInfo.igCompany,
                    accountInfo.clientCountry
                )
            }
    }
}
