/*
 * Contract that turns an Event into a serialized byte array.
 */
package org.miralio.newt.sdk

interface EventDataBuilder {
    fun serialize(event: Event): ByteArray
}
