/*
 * Wraps the API call and narrows its response to the landing-page URL string; errors from the call
 * pass through unchanged.
 */
package com.ig.android.core.dealing.marketinfo.kid.network.gateway

import io.reactivex.Single
import javax.inject.Inject

class KeyInformationDocumentsRepository @Inject constructor(
    private val api: KeyInformationDocumentsApi
) {

    fun getLandingPageUrl(accountId: String): Single<String> {
        return api.kidUrl(accountId)
            .map { it.url }
    }
}
