/*
 * Closeable store of serialized events: add, read via callback, remove by count, count.
 */
package org.miralio.newt.sdk

import java.io.Closeable

interface EventsStorage : Closeable {
    fun <T> read(block: (Sequence<ByteArray>) -> T): T
    fun add(eventData: ByteArray): AddEventResult
    fun remove(count: Int)
    fun getSize(): Int
}
