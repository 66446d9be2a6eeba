/*
 * Checks that AndroidContactDetailsProvider answers from bundled asset defaults until it has
 * fetched and stored the backend's contact details, and from the stored copy after that. Every
 * provider built here shares one SharedPreferences file, so a second provider sees what the first
 * one saved.
 */
package com.zenmeria.android.contactdetails

import com.ig.android.core.app.locale.SupportedIgLocalesProviderImp
import com.ig.android.core.base.json.AssetsJsonFileReader
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.base.locale.LocaleStore
import com.ig.android.core.base.time.TimeProvider
import com.zenmeria.android.contactdetails.mapper.ContactDetailsMapper
import com.zenmeria.android.contactdetails.mapper.JsonContactDetailsMapper
import com.zenmeria.android.contactdetails.network.gateway.ContactDetailsApi
import com.zenmeria.android.contactdetails.network.gateway.ContactDetailsRepository
import com.zenmeria.android.contactdetails.storage.ContactDetailsStorage
import com.zenmeria.android.contactdetails.util.ContactDetailsLocalFileReader
import com.zenmeria.android.markets.MarketsRig
import com.zenmeria.android.markets.recorder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactDetailsTest {
    private val rig = MarketsRig()
    /**
     * Shared by every provider this test builds; once a fetch has completed, this file is no
     * longer empty.
     */
    private val preferences = rig.app.getSharedPreferences("contact", 0)

    @After
    fun stop() = rig.close()

    /**
     * Builds a new provider on each call: a repository on the rig's services, storage over the
     * shared preferences, an asset reader, and a locale fixed to site igi and en_GB.
     */
    private fun provider() = AndroidContactDetailsProvider(
            ContactDetailsRepository(rig.services(null).createService(ContactDetailsApi::class.java)),
            ContactDetailsStorage(preferences, JsonContactDetailsMapper(rig.mapper), TimeProvider()),
            ContactDetailsMapper(),
            ContactDetailsLocalFileReader(AssetsJsonFileReader(rig.app.assets, rig.mapper)),
            LocaleProvider(LocaleStore(rig.app.getSharedPreferences("locale", 0)).apply { setSiteId("igi"); setLocale("en_GB") },
                    recorder(mutableListOf()), recorder(mutableListOf()), SupportedIgLocalesProviderImp()))

    @Test
    fun `contact details come from the bundled defaults at first and from the backend once fetched`() {
        // connect starts the fetch, and answers read immediately afterwards come from the assets.
        val first = provider().apply { connect() }
        assertEquals("+44 20 7946 0300", first.getPrimarySupportPhoneNumber())
        assertEquals("newaccounts@example.co.uk", first.getSalesEmailAddress())

        // Waits until the fetch has written the preferences; the new provider must then answer
        // from the stored backend details.
        rig.awaitUntil { preferences.all.isNotEmpty() }
        val next = provider().apply { connect() }
        assertEquals("+44 20 7946 0920", next.getPrimarySupportPhoneNumber())
        assertEquals("+44 20 7946 0900", next.getPrimaryDealingPhoneNumber())
        assertEquals("support@example.net", next.getSupportEmailAddress())
    }
}
