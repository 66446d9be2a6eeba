/*
 * Holds seven contact strings, each defaulting to empty, so callers can name only the fields they
 * have.
 */
package com.zenmeria.android.contactdetails.model

data class ContactDetails(
    val primarySupportPhoneNumber: String = "",
    val secondarySupportPhoneNumber: String = "",
    val supportEmailAddress: String = "",
    val salesPhoneNumber: String = "",
    val salesEmailAddress: String = "",
    val primaryDealingPhoneNumber: String = "",
    val secondaryDealingPhoneNumber: String = "",
) {
    companion object {
        /**
         * One shared all-default instance.
         */
        val empty: ContactDetails = ContactDetails()
    }
}
