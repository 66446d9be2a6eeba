/*
 * Contract that exposes a single DeviceProperties value to callers.
 */
package com.ig.core.session.info

interface DevicePropertiesProvider {
    val deviceProperties: DeviceProperties
}
