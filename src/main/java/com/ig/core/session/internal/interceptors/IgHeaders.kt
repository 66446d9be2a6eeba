/*
 * Header names and the default content type shared by the session interceptors.
 */
package com.ig.core.session.internal.interceptors

internal object IgHeaders {
    const val CONTENT_TYPE_HEADER = "Content-Type"
    const val ACCEPT_HEADER = "Accept"
    /**
     * Set to "LIVE" or "DEMO" by LiveDemoSwitcherInterceptorFactory according to the current
     * session.
     */
    const val SILENT_TARGET = "X-IG-SILENT-TARGET"
    const val DEVICE_LOCALE_HEADER = "X-IG-DEVICE_LOCALE"
    const val DEVICE_MANUFACTURER_HEADER = "X-IG-DEVICE_MANUFACTURER"
    const val DEVICE_CARRIER_HEADER = "X-IG-DEVICE_CARRIER"
    const val DEVICE_OS_VERSION_HEADER = "X-IG-DEVICE_OS_VERSION"
    const val DEVICE_MODEL_HEADER = "X-IG-DEVICE_MODEL"
    const val DEVICE_OS_NAME_HEADER = "X-IG-DEVICE_OS_NAME"
    /**
     * Used as the value of both Content-Type and Accept.
     */
    const val DEFAULT_CONTENT_TYPE = "application/json; charset=UTF-8"
    const val DEVICE_USER_AGENT_HEADER = "X-device-user-agent"
}
