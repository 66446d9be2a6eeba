/*
 * Holds immutable tracker settings with defaults and serves as its own TrackerParamsProvider by
 * returning itself.
 */
package org.miralio.newt.sdk

data class TrackerParams(
    val dispatchInterval: Long = 60_000L,
    val maxBatchByteSize: Long = 512 * 1024L,
    val maxStorageByteSize: Long = 64 * 1024 * 1024L,
    val version: String = "custom"
) : TrackerParamsProvider {
    override val params: TrackerParams
        get() = this

    companion object {
        /**
         * Uses the same values as the no-argument constructor, with only the version label
         * changed.
         */
        val DEFAULT = TrackerParams(
            version = "default:v1"
        )
    }
}
