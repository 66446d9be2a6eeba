/*
 * Keeps serialized events in memory in FIFO order, with a running item count and byte total. Every
 * method locks the instance, so adds, removes and reads never interleave.
 */
package org.miralio.newt.sdk

import java.util.LinkedList

class InMemoryStorage : EventsStorage {

    private val events: LinkedList<ByteArray> = LinkedList()
    private var stats: Stats = Stats(0, 0)

    /**
     * The sequence iterates the live list and is valid only inside block, while the lock is held.
     */
    override fun <T> read(block: (Sequence<ByteArray>) -> T): T {
        return synchronized(this) {
            block.invoke(events.asSequence())
        }
    }

    override fun add(eventData: ByteArray): AddEventResult {
        return synchronized(this) {
            events.addLast(eventData)
            stats = Stats(stats.items + 1, stats.bytes + eventData.size)
            AddEventResult.EventAdded(stats)
        }
    }

    override fun close() {
        // noop
    }

    override fun getSize(): Int = synchronized(this) {
        stats.items
    }

    override fun remove(count: Int) {
        synchronized(this) {
            var items = stats.items
            var bytes = stats.bytes
            repeat(count) {
                // Asking to remove more than are stored just empties the list; with 3 stored,
                // remove(5) leaves Stats(0, 0).
                if (!events.isEmpty()) {
                    events.removeFirst().let { event ->
                        items--
                        bytes -= event.size
                    }
                }
            }
            stats = Stats(items, bytes)
        }
    }
}
