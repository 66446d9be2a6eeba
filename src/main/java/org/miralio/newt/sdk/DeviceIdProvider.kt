/*
 * Exposes a device identifier as a read-only String property.
 */
package org.miralio.newt.sdk

interface DeviceIdProvider {
    val deviceId: String
}
