/*
 * Fetches an identity verification URL through the injected API and publishes it as Event values;
 * callers subscribe with observeApplicationUrl and start a fetch with requestApplicationUrl, both
 * sharing one SingleRequest.
 */
package com.zenmeria.onboarding.dynamickyc.interactor

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.zenmeria.onboarding.dynamickyc.di.DynamicKycScope
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

@DynamicKycScope
class JapaneseIdentityInteractor @Inject constructor(api: JapaneseIdentityApi) {

    private val applicationUrlRequest = SingleRequest<String>()

    /**
     * Built once when the interactor is constructed; every requestApplicationUrl call hands this
     * same Single to the request.
     */
    private val applicationUrlSingle: Single<String> = api.getIdentityVerificationUrl()
            .map(ApplicationUrlMapper)

    fun observeApplicationUrl(): Observable<Event<String>> {
        return applicationUrlRequest.observe()
    }

    fun requestApplicationUrl() {
        applicationUrlRequest.request(applicationUrlSingle)
    }

    private object ApplicationUrlMapper : Function<LiquidResponse, String> {

        override fun apply(response: LiquidResponse): String {
            return response.applicationUrl
        }
    }
}
