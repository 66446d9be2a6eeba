/*
 * Caches a contact-details response in SharedPreferences as JSON, together with the time it was
 * saved. store writes both values in one edit. isStale reads only the timestamp, and
 * loadContactDetails passes the stored string, or null when nothing is stored, to the mapper.
 */
package com.zenmeria.android.contactdetails.storage

import android.content.SharedPreferences
import com.ig.android.core.base.time.TimeProvider
import com.zenmeria.android.contactdetails.mapper.JsonContactDetailsMapper
import com.zenmeria.android.contactdetails.network.response.AllSitesContactDetailsResponse
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ContactDetailsStorage @Inject constructor(
        private val preferences: SharedPreferences,
        private val mapper: JsonContactDetailsMapper,
        private val timeProvider: TimeProvider
) {

    companion object {
        private val dayInMillis = TimeUnit.DAYS.toMillis(1)
        private const val CONTACT_DETAILS_KEY = "ContactDetails"
        private const val CONTACT_DETAILS_LAST_RECEIVED_KEY = "ContactDetailsLastReceived"
    }

    fun store(data: AllSitesContactDetailsResponse) {
        preferences.edit()
                .putString(CONTACT_DETAILS_KEY, mapper.toJson(data))
                .putLong(CONTACT_DETAILS_LAST_RECEIVED_KEY, timeProvider.currentTimeMillis())
                .apply()
    }

    fun isStale(): Boolean {
        val lastReceived = preferences.getLong(CONTACT_DETAILS_LAST_RECEIVED_KEY, 0)
        // A missing timestamp defaults to 0, so before the first store this is always stale. Data
        // saved exactly 24 hours ago is not yet stale, because the check is strictly greater than
        // one day.
        return timeProvider.currentTimeMillis() - lastReceived > dayInMillis
    }

    fun loadContactDetails(): AllSitesContactDetailsResponse? {
        return mapper.fromJson(preferences.getString(CONTACT_DETAILS_KEY, null))
    }

}
