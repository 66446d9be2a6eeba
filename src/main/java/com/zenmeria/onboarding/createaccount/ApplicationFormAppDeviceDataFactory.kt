/*
 * Builds the device and locale data passed to the application form. It combines the DeviceInfo
 * from DeviceInfoFactory with the locale, company and country read from AccountCreationSettings.
 */
package com.zenmeria.onboarding.createaccount

import com.ig.android.core.base.locale.AccountCreationSettings
import com.zenmeria.onboarding.web.AppDeviceData
import com.zenmeria.onboarding.web.InteropDataFactory
import io.reactivex.Single
import javax.inject.Inject

class ApplicationFormAppDeviceDataFactory @Inject constructor(
        private val deviceInfoFactory: DeviceInfoFactory,
        private val accountCreationSettings: AccountCreationSettings
) : InteropDataFactory<AppDeviceData> {

    override fun create(): Single<AppDeviceData> {
        // Single.just takes a value that is already built, so the settings and device info are
        // read when create() is called, not on subscription, and every subscriber gets that same
        // snapshot.
        return Single.just(
                AppDeviceData(
                        deviceInfo = deviceInfoFactory.createDeviceInfo(),
                        locale = accountCreationSettings.igLocale,
                        igCompany = accountCreationSettings.igCompany,
                        country = accountCreationSettings.countryCode
                )
        )
    }
}
