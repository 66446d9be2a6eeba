/*
 * Serves params lazily: the first read loads them from the store and caches them, and setParams
 * replaces the cache and persists the new value.
 */
package org.miralio.newt.sdk

class TrackerParamsManager(
        private val defaults: TrackerParams,
        private val store: TrackerParamsStore
) : TrackerParamsProvider {
    private var cachedParams: TrackerParams? = null

    override val params: TrackerParams
    @Synchronized get() {
        if (cachedParams == null) {
            // Once defaults fill the cache, later reads return them and do not ask the store
            // again.
            cachedParams = store.get() ?: defaults
        }
        return cachedParams!!
    }

    @Synchronized fun setParams(value: TrackerParams) {
        cachedParams = value
        store.save(value)
    }
}
