/*
 * Stores a LoginResponse as JSON in SharedPreferences and keeps an in-memory copy for repeat
 * reads. Saving also writes a short text log built from selected fields. getSnapshotToken returns
 * that log with the current default locale.
 */
package com.ig.core.session.android

import android.content.SharedPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.core.session.LoginResponseSnapshotStore
import com.ig.core.session.data.LoginResponse
import java.util.Locale

class AndroidLoginResponseSnapshotStore(
    private val objectMapper: ObjectMapper,
    private val prefs: SharedPreferences,
) : LoginResponseSnapshotStore {

    /**
     * get fills this lazily; saveSnapshot and clear reset it to null so the next get reads
     * preferences again.
     */
    private var cachedResponse: LoginResponse? = null

    /**
     * The log part is empty when nothing has been saved.
     */
    override fun getSnapshotToken(): String =
        "read" + " locale: ${Locale.getDefault()}, " +
                prefs.getString("log_login_snapshot", "")

    /**
     * A null result is not cached, so each call repeats the preference lookup until a snapshot
     * exists.
     */
    override fun get(): LoginResponse? {
        if (cachedResponse == null) {
            val json = prefs.getString("login_snapshot", null)
            cachedResponse = json?.let { objectMapper.readValue(json, LoginResponse::class.java) }
        }
        return cachedResponse
    }

    override fun saveSnapshot(value: LoginResponse) {
        // The cache is cleared instead of set to value, so the next get deserializes the JSON that
        // was just written.
        cachedResponse = null
        prefs.edit()
            .putString("login_snapshot", objectMapper.writeValueAsString(value))
            .putString("log_login_snapshot", value.buildStoreLog())
            .apply()
    }

    override fun clear() {
        cachedResponse = null
        prefs.edit().remove("login_snapshot").remove("log_login_snapshot").apply()
    }

    /**
     * Records six fields twice, once through the data class toString and once through Jackson,
     * along with the default locale.
     */
    private fun LoginResponse.buildStoreLog(): String {
        val shortVersion = CutLoginResponse(
            currentAccountId = currentAccountId,
            siteType = siteType,
            controlledRisk = controlledRisk,
            igCompany = igCompany,
            currencyIsoCode = currencyIsoCode,
            webSiteId = webSiteId
        )
        return "store" +
                " locale: ${Locale.getDefault()}, original: $shortVersion, " +
                " jackson: ${objectMapper.writeValueAsString(shortVersion)})"
    }
}
