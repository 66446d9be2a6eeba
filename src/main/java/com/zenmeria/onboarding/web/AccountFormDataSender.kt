/*
 * Waits for the first logged-in account info, sends its tokens and account details to the interop
 * event manager, then asks the data factory for a payload and sends it as JSON. Events go out in a
 * fixed order: SSO_SET, CST_SET, APP_USER, then APP_DEVICE once create() emits. If create() fails,
 * the first three have already been sent.
 */
package com.zenmeria.onboarding.web

import com.zenmeria.onboarding.OnboardingAccountInfo.LoggedIn
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.createaccount.JsonStringSerializer
import com.zenmeria.onboarding.createaccount.OutgoingInteropEventType.APP_DEVICE
import com.zenmeria.onboarding.createaccount.OutgoingInteropEventType.APP_USER
import com.zenmeria.onboarding.createaccount.OutgoingInteropEventType.CST_SET
import com.zenmeria.onboarding.createaccount.OutgoingInteropEventType.SSO_SET
import io.reactivex.Completable
import javax.inject.Inject

class AccountFormDataSender<T : Any> @Inject constructor(
        private val eventManager: InteropEventManager,
        private val onboardingAccountInfoProvider: OnboardingAccountInfoProvider,
        private val stringSerializer: JsonStringSerializer,
        private val interopDataFactory: InteropDataFactory<T>
) {

    /**
     * Single-quoted template in which igCompany fills the websiteId slot, so A1, en_GB and x give
     * {'accountId': 'A1', 'locale': 'en_GB', 'websiteId': 'x'}.
     */
    private val formatTemplate: String = "{'accountId': '%s', 'locale': '%s', 'websiteId': '%s'}"

    fun send(): Completable =
            onboardingAccountInfoProvider
                    .observeAccountInfo()
                    .ofType(LoggedIn::class.java)
                    .firstOrError()
                    .doOnSuccess {
                        eventManager.send(SSO_SET.withMessage(it.accountSecurityToken))
                        // A null live CST throws here and fails the returned Completable before
                        // APP_USER is sent.
                        eventManager.send(CST_SET.withMessage(it.clientSecurityTokenLive!!))
                        val format = formatTemplate.format(it.accountId, it.clientLocale, it.igCompany)
                        eventManager.send(APP_USER.withMessage(format))
                    }
                    .flatMap { interopDataFactory.create() }
                    .doOnSuccess {
                        val asJsonString = stringSerializer.serialize(it)
                        eventManager.send(APP_DEVICE.withMessage(asJsonString))
                    }.ignoreElement()
}
