/*
 * Takes the first suitable account info and sends, in order, a tracking start event, an optional
 * CST and then the serialized device payload to the interop event manager. With the CstRequired
 * flag off, the very first account info is used even when logged out. With the flag on, the chain
 * waits for a login. An error from the account stream or the factory fails the returned
 * Completable.
 */
package com.zenmeria.onboarding.web

import com.zenmeria.onboarding.OnboardingAccountInfo.LoggedIn
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.createaccount.JsonStringSerializer
import com.zenmeria.onboarding.createaccount.OutgoingInteropEventType.APP_DEVICE
import com.zenmeria.onboarding.createaccount.OutgoingInteropEventType.CST_SET
import com.zenmeria.onboarding.createaccount.OutgoingInteropEventType.TRACKING_START
import io.reactivex.Completable
import javax.inject.Inject

class DeviceFormDataSender<T : Any> @Inject constructor(
        private val eventManager: InteropEventManager,
        private val onboardingAccountInfoProvider: OnboardingAccountInfoProvider,
        private val stringSerializer: JsonStringSerializer,
        private val interopDataFactory: InteropDataFactory<T>,
        @CstRequired private val cstRequired: Boolean) {

    private val formatTemplate = "'%s', {sessionToken: '%s', trackingId: '%s', accountId: '%s'}"

    fun send(): Completable =
            onboardingAccountInfoProvider
                    .observeAccountInfo()
                    // When a CST is required, wait until the account is logged in
                    .filter { if (cstRequired) it is LoggedIn else true }
                    .map(OptionalLoggedInMapper)
                    .firstOrError()
                    .doOnSuccess {
                        // When orNull() gives null, all three values stay null and format writes
                        // them as text, e.g. {sessionToken: 'null', trackingId: 'null', accountId:
                        // 'null'}.
                        val (sessionToken, trackingId, accountId) = it.orNull()
                                ?.let { Triple(it.clientSecurityToken, it.trackingId, it.accountId) }
                                ?: Triple(null, null, null)
                        val format = formatTemplate.format("IG.TRADE.MOBILE.ANDROID", sessionToken, trackingId, accountId)
                        eventManager.send(TRACKING_START.withMessage(format))
                        // CST_SET is sent only for a logged-in value and comes after
                        // TRACKING_START. The session token above comes from clientSecurityToken,
                        // while this sends clientSecurityTokenLive.
                        it.orNull()?.let {
                            eventManager.send(CST_SET.withMessage(it.clientSecurityTokenLive!!))
                        }
                    }
                    .flatMap { interopDataFactory.create() }
                    .doOnSuccess {
                        val asJsonString = stringSerializer.serialize(it)
                        eventManager.send(APP_DEVICE.withMessage(asJsonString))
                    }.ignoreElement()
}
