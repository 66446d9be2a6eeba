/*
 * Resolves the privacy policy PDF for a company and locale and publishes the outcome as request
 * events. A file already on disk is reused. Otherwise the policy is downloaded into that file when
 * the network is connected, or the request fails with NoInternetConnectionError. Each Single is
 * handed to the shared SingleRequest, whose events the presenter observes.
 */
package com.zenmeria.onboarding.privacypolicy

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.onboarding.communityandsupport.di.SupportAndCommunityScope

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

@SupportAndCommunityScope
internal class PrivacyPolicyInteractor @Inject constructor(
    private val api: PrivacyPolicyApi,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val fileProvider: PrivacyPolicyFileProvider,
    private val fileDownloader: FileDownloader
) {
    private val requests = SingleRequest<File>()

    fun events(): Observable<Event<File>> {
        return requests.observe()
    }

    fun requestPolicy(igCompany: String, locale: String) {
        val file = fileProvider.getPolicyFile(igCompany, locale)
        // File existence and connectivity are checked when requestPolicy is called, not when the
        // Single is subscribed.
        val single: Single<File> = if (file.exists()) {
            Single.just(file)
        } else if (networkConnectionObserver.isConnected()) {
            api.fetchPrivacyPolicy(igCompany, locale)
                .flatMap { responseBody ->
                    Single.just(fileDownloader.copyStreamToFile(responseBody.byteStream(), file))
                }
        } else {
            Single.error(NoInternetConnectionError())
        }
        requests.request(single)
    }
}
