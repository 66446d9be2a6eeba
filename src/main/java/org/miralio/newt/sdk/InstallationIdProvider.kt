/*
 * Supplies a device ID that is read once from the key-value store or, on first use, generated as a
 * random UUID and saved there.
 */
package org.miralio.newt.sdk

import java.util.UUID

class InstallationIdProvider(
        private val store: KeyValueStore
) : DeviceIdProvider {

    override val deviceId: String by lazy {
        val storedId = store.get(KEY)
        if (storedId != null) {
            storedId.toString()
        } else {
            val newId = UUID.randomUUID().toString()
            store.put(KEY, newId)
            newId
        }
    }

    companion object {
        private const val KEY = "installation_id"
    }
}
