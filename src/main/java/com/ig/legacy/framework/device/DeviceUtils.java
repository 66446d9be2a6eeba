/*
 * Final class with no members, holding no state or behaviour.
 */
package com.ig.legacy.framework.device;

public final class DeviceUtils {
}
