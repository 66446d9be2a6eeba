/*
 * Serializes one Event into a JSON object with Moshi's streaming writer: the event fields, an app
 * object, a device object, the event properties, and the user info. The user info is copied in as
 * raw bytes. Each extension helper writes one nested object and returns the writer, so it chains
 * after name().
 */
package org.miralio.newt.sdk

import com.squareup.moshi.JsonWriter
import java.io.ByteArrayOutputStream
import okio.Buffer
import okio.buffer
import okio.sink

class JsonEventDataBuilder(
        private val appInfo: AppInfo,
        private val deviceInfo: DeviceInfo,
        private val userInfoProvider: UserInfoProvider,
        private val deviceIdProvider: DeviceIdProvider
) : EventDataBuilder {

    override fun serialize(event: Event): ByteArray {
        val out = ByteArrayOutputStream()
        val writer = JsonWriter.of(out.sink().buffer())
        // Nulls are written as JSON null rather than dropping the key, so every field name is
        // present in the output.
        writer.serializeNulls = true
        writer.beginObject()
        writer.name("id").value(event.id)
        writer.name("name").value(event.name)
        writer.name("timestamp").value(event.timestamp)
        writer.name("app").writeAppInfo()
        writer.name("device").writeDeviceInfo()
        writer.name("properties").writeValue(event.properties)
        // value(BufferedSource) copies the user info bytes verbatim as the JSON value, so
        // getUserInfo() must already return valid JSON.
        writer.name("user").value(Buffer().apply { write(userInfoProvider.getUserInfo()) })
        writer.endObject()
        writer.flush()
        writer.close()
        return out.toByteArray()
    }

    private fun JsonWriter.writeAppInfo(): JsonWriter {
        beginObject()
        name("id").value(appInfo.id)
        name("name").value(appInfo.name)
        name("version").value(appInfo.version)
        name("flavors").beginArray()
        for (flavor in appInfo.flavors) {
            value(flavor)
        }
        endArray()
        name("build_type").value(appInfo.buildType)
        endObject()
        return this
    }

    private fun JsonWriter.writeDeviceInfo(): JsonWriter {
        beginObject()
        name("id").value(deviceIdProvider.deviceId)
        name("properties").writeValue(deviceInfo.properties)
        when (deviceInfo) {
            is DeviceInfo.AndroidDevice -> {
                name("type").value("android")
                name("api_level").value(deviceInfo.apiLevel)
            }
        }
        endObject()
        return this
    }
}
