/*
 * Injectable wrapper that passes fetch calls straight to the Retrofit API.
 */
package com.zenmeria.android.contactdetails.network.gateway

import com.zenmeria.android.contactdetails.network.response.AllSitesContactDetailsResponse
import io.reactivex.Single
import javax.inject.Inject

class ContactDetailsRepository
@Inject
constructor(private val api: ContactDetailsApi) {
    // Returns the API's Single unchanged, with no caching or mapping here.
    fun fetchContactDetails(): Single<AllSitesContactDetailsResponse> =
        api.fetchContactDetails()
}
