package com.ig.android.core.base

/**
 * Contact details of the client's site and locale; an unknown site or locale gives empty strings.
 */
interface ContactDetailsProvider {
    fun getPrimarySupportPhoneNumber(): String

    fun getSecondarySupportPhoneNumber(): String

    fun getSupportEmailAddress(): String

    fun getSalesEmailAddress(): String

    fun getSalesPhoneNumber(): String

    fun getPrimaryDealingPhoneNumber(): String
}
