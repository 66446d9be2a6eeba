/*
 * Reads the default contact details from a bundled JSON asset file, parsed into the same response
 * type that ContactDetailsStorage stores and loads.
 */
package com.zenmeria.android.contactdetails.util

import com.ig.android.core.base.json.AssetsJsonFileReader
import com.zenmeria.android.contactdetails.network.response.AllSitesContactDetailsResponse
import javax.inject.Inject

class ContactDetailsLocalFileReader @Inject constructor(
    private val assetsJsonFileReader: AssetsJsonFileReader
) {
    fun loadDefaultContactDetails(): AllSitesContactDetailsResponse {
        return assetsJsonFileReader.readValue(
            "default_phone_numbers.json",
            AllSitesContactDetailsResponse::class.java)
    }
}
