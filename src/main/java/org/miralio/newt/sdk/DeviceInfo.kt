/*
 * Sealed device description. AndroidDevice carries an API level plus properties, which default to
 * empty.
 */
package org.miralio.newt.sdk

sealed class DeviceInfo {
    abstract val properties: Map<String, Any>

    data class AndroidDevice(
        val apiLevel: Int,
        override val properties: Map<String, Any> = emptyMap()): DeviceInfo()
}
