/*
 * Saves TrackerParams as four separate entries in a key-value store and rebuilds them on read. get
 * returns null unless all four entries are present with the expected types.
 */
package org.miralio.newt.sdk

class PersistentTrackerParamsStore(private val keyValueStore: KeyValueStore) : TrackerParamsStore {
    private companion object {
        private const val VERSION_KEY = "version"
        private const val DISPATCH_INTERVAL_KEY = "dispatch_interval"
        private const val MAX_BATCH_BYTE_SIZE_KEY = "max_batch_byte_size"
        private const val MAX_STORAGE_BYTE_SIZE_KEY = "max_storage_byte_size"
    }

    override fun save(params: TrackerParams) {
        keyValueStore.put(VERSION_KEY, params.version)
        keyValueStore.put(DISPATCH_INTERVAL_KEY, params.dispatchInterval)
        keyValueStore.put(MAX_BATCH_BYTE_SIZE_KEY, params.maxBatchByteSize)
        keyValueStore.put(MAX_STORAGE_BYTE_SIZE_KEY, params.maxStorageByteSize)
    }

    override fun get(): TrackerParams? {
        // Each entry must have exactly the stored type: a value that is not a String or Long here
        // yields null rather than a partial TrackerParams.
        val version = keyValueStore.get(VERSION_KEY) as? String ?: return null
        val dispatchInterval = keyValueStore.get(DISPATCH_INTERVAL_KEY) as? Long ?: return null
        val maxBatchByteSize = keyValueStore.get(MAX_BATCH_BYTE_SIZE_KEY) as? Long ?: return null
        val maxStorageByteSize = keyValueStore.get(MAX_STORAGE_BYTE_SIZE_KEY) as? Long ?: return null

        // Version is read first but passed last, matching the constructor's parameter order.
        return TrackerParams(dispatchInterval, maxBatchByteSize, maxStorageByteSize, version)
    }
}
