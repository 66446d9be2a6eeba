/*
 * Converts one locale's contact response into ContactDetails, turning every missing field or list
 * entry into an empty string.
 */
package com.zenmeria.android.contactdetails.mapper

import com.zenmeria.android.contactdetails.model.ContactDetails
import com.zenmeria.android.contactdetails.network.response.ContactDetailsResponse

import javax.inject.Inject

class ContactDetailsMapper @Inject constructor() {

    fun toContactDetails(source: ContactDetailsResponse?): ContactDetails {
        return if (source != null) {
            // getOrElse gives null for an index past the end, so short lists never throw.
            val primarySupport = source.supportNumbers?.getOrElse(0) { null }

            ContactDetails(
                primarySupportPhoneNumber = primarySupport.orEmpty(),
                secondarySupportPhoneNumber = source.supportNumbers?.getOrElse(1) { null }.orEmpty(),
                supportEmailAddress = source.supportEmail.orEmpty(),
                salesPhoneNumber = source.salesNumbers?.getOrElse(0) { null }.orEmpty(),
                salesEmailAddress = source.salesEmail.orEmpty(),
                primaryDealingPhoneNumber = source.dealingNumbers?.let {
                    // An empty dealing list falls back to the first support number, but a null
                    // list gives an empty string. For example, dealing [] with support ["A"] gives
                    // "A".
                    it.getOrElse(0) { primarySupport }
                }.orEmpty(),
                secondaryDealingPhoneNumber = source.dealingNumbers?.getOrElse(1) { null }.orEmpty()
            )
        } else {
            // A null source yields the shared empty value.
            ContactDetails.empty
        }
    }
}
