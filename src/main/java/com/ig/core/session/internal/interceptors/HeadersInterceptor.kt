/*
 * Adds a fixed set of device, application and content-type headers to every request, plus the
 * device locale. The fixed headers are sanitized and stored once at construction. The locale is
 * read fresh on each call.
 */
package com.ig.core.session.internal.interceptors

import com.ig.core.session.info.ApplicationProperties
import com.ig.core.session.info.DeviceProperties
import com.ig.core.session.internal.interceptors.IgHeaders.ACCEPT_HEADER
import com.ig.core.session.internal.interceptors.IgHeaders.CONTENT_TYPE_HEADER
import com.ig.core.session.internal.interceptors.IgHeaders.DEFAULT_CONTENT_TYPE
import com.ig.core.session.internal.interceptors.IgHeaders.DEVICE_CARRIER_HEADER
import com.ig.core.session.internal.interceptors.IgHeaders.DEVICE_LOCALE_HEADER
import com.ig.core.session.internal.interceptors.IgHeaders.DEVICE_MANUFACTURER_HEADER
import com.ig.core.session.internal.interceptors.IgHeaders.DEVICE_MODEL_HEADER
import com.ig.core.session.internal.interceptors.IgHeaders.DEVICE_OS_NAME_HEADER
import com.ig.core.session.internal.interceptors.IgHeaders.DEVICE_OS_VERSION_HEADER
import com.ig.core.session.internal.interceptors.IgHeaders.DEVICE_USER_AGENT_HEADER
import java.text.Normalizer
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class HeadersInterceptor(
    deviceProperties: DeviceProperties,
    applicationProperties: ApplicationProperties
) : Interceptor {

    /**
     * Declared before the init block so it exists when init fills it; after construction it is
     * only read.
     */
    private val headers: MutableMap<String, String> = HashMap()

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()

        // Builder.header replaces any same-named header the request already carried, so these
        // values win over the caller's.
        headers.forEach { requestBuilder.header(it.key, it.value) }

        // Read per request, so a change of the default locale shows up on the next call; language
        // "en" and country "GB" give "en-GB".
        val defaultLocale = Locale.getDefault()
        val deviceLocale =
                "${defaultLocale.language}-${defaultLocale.country}"

        requestBuilder.header(DEVICE_LOCALE_HEADER, deviceLocale)

        return chain.proceed(requestBuilder.build())
    }

    private fun normalizeNfd(text: String): String {
        return Normalizer.normalize(text, Normalizer.Form.NFD)
    }

    /**
     * Order matters: NFD splits "é" into "e" plus a combining mark, which the non-ASCII pattern
     * then strips, so "Café" becomes "Cafe" rather than "Caf".
     */
    private fun sanitizeValue(header: String): String {
        var value = header
        value = normalizeNfd(value)
        value = removeControlChars(value)
        value = CONTROL_CHARACTERS_PATTERN.matcher(value).replaceAll("")
        value = value.trim()

        return value
    }

    private fun removeControlChars(text: String): String {
        return NON_PRINTABLE_REGEX.replace(text, "")
    }

    init {
        headers[CONTENT_TYPE_HEADER] = DEFAULT_CONTENT_TYPE
        headers[ACCEPT_HEADER] = DEFAULT_CONTENT_TYPE
        headers[DEVICE_OS_NAME_HEADER] = sanitizeValue(deviceProperties.deviceOsName)
        headers[DEVICE_OS_VERSION_HEADER] = sanitizeValue(deviceProperties.deviceOsVersion)
        headers[DEVICE_MANUFACTURER_HEADER] = sanitizeValue(deviceProperties.deviceManufacturer)
        headers[DEVICE_MODEL_HEADER] = sanitizeValue(deviceProperties.deviceModel)

        // The carrier header is omitted entirely when the network operator name is null.
        if (deviceProperties.networkOperatorName != null) {
            headers[DEVICE_CARRIER_HEADER] = sanitizeValue(deviceProperties.networkOperatorName)
        }

        // Locale.US keeps the formatting independent of the device locale; each inserted value is
        // sanitized separately.
        headers[DEVICE_USER_AGENT_HEADER] = String.format(
            Locale.US, "vendor=%s | applicationType=%s | platform=Android | deviceType=%s | version=%s",
            sanitizeValue(applicationProperties.vendor),
            sanitizeValue(applicationProperties.applicationType),
            sanitizeValue(deviceProperties.deviceType),
            sanitizeValue(applicationProperties.applicationVersion)
        )
    }

    companion object {

        /**
         * Matches every character outside the 7-bit ASCII range.
         */
        private val CONTROL_CHARACTERS_PATTERN = "[^\\x00-\\x7F]".toPattern()
        /**
         * Covers control, format, private-use and unassigned code points.
         */
        private val NON_PRINTABLE_REGEX = "[\\p{Cc}\\p{Cf}\\p{Co}\\p{Cn}]".toRegex()
    }
}
