/*
 * Keeps serialized events in a tape2 QueueFile. add first checks whether the file could grow to
 * fit the event within maxStorageByteSize, and returns StorageFull instead of writing when it
 * could not. Otherwise it reports the new item count and used bytes.
 */
package org.miralio.newt.sdk

import com.squareup.tape2.QueueFile

/**
 * [QueueFile]-backed implementation of [EventsStorage].
 * All access is synchronized on the instance of this class.
 */
class TapeStorage(
    private val queueFile: QueueFile,
    private val trackerParamsProvider: TrackerParamsProvider
) : EventsStorage {
    @Synchronized
    override fun remove(count: Int) {
        if (queueFile.size() == count) {
            // Removing every element uses clear, which in tape2 also truncates the file back to
            // its initial length.
            queueFile.clear()
        } else {
            queueFile.remove(count)
        }
    }

    @Synchronized
    override fun <T> read(block: (Sequence<ByteArray>) -> T): T = block(queueFile.asSequence())

    @Synchronized
    override fun getSize() = queueFile.size()

    @Synchronized
    override fun add(eventData: ByteArray) = if (!hasCapacityFor(eventData)) {
        AddEventResult.StorageFull
    } else {
        queueFile.add(eventData)
        AddEventResult.EventAdded(Stats(queueFile.size(), queueFile.usedBytes()))
    }

    private fun hasCapacityFor(eventData: ByteArray): Boolean {
        var fileLength = queueFile.fileLength
        var remainingBytes = queueFile.remainingBytes()
        // mirrors how QueueFile doubles its file until the data fits
        while (eventData.size > remainingBytes) {
            // Example: fileLength 4096, remainingBytes 100, a 5000-byte event and a 10000-byte
            // limit. The first pass gives 4196 and 8192; the second gives 12388 and 16384, which
            // exceeds the limit, so the result is false.
            remainingBytes += fileLength
            fileLength *= 2
            if (fileLength > trackerParamsProvider.params.maxStorageByteSize) {
                return false
            }
        }
        return true
    }

    @Synchronized
    override fun close() {
        queueFile.close()
    }
}

// QueueFile keeps its size figures to itself; they are read through reflection.
private val usedBytesMethod = QueueFile::class.java.getDeclaredMethod("usedBytes").apply { isAccessible = true }
private val remainingBytesMethod = QueueFile::class.java.getDeclaredMethod("remainingBytes").apply { isAccessible = true }
private val fileLengthField = QueueFile::class.java.getDeclaredField("fileLength").apply { isAccessible = true }

/**
 * invoke returns a boxed value, hence the cast to Long.
 */
private fun QueueFile.usedBytes() = usedBytesMethod.invoke(this) as Long
private fun QueueFile.remainingBytes() = remainingBytesMethod.invoke(this) as Long
private val QueueFile.fileLength: Long get() = fileLengthField.getLong(this)
