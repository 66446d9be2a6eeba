/*
 * Builds the EventsStorage for the tracker. It prefers a file-backed TapeStorage in the given
 * directory and falls back to InMemoryStorage when the directory or queue file cannot be opened. A
 * queue file that fails to open is deleted and opened once more before giving up, and the fallback
 * is reported through the failure reporter.
 */
package org.miralio.newt.sdk

import com.squareup.tape2.QueueFile
import java.io.File
import java.io.IOException

class StorageFactory(
    private val logger: Logger,
    private val getStorageDirectory: () -> File,
    private val trackerFailureReporter: TrackerFailureReporter,
    private val trackerParamsProvider: TrackerParamsProvider
) {
    @Suppress("TooGenericExceptionCaught")
    fun createStorage(): EventsStorage {
        try {
            val dir = getStorageDirectory()
            // Directory problems throw IOException, which the outer catch turns into the in-memory
            // fallback.
            ensureDirectory(dir)
            val tapeFile = File(dir, "newt.tape")

            return try {
                createTapeStorage(tapeFile)
            } catch (e: IOException) {
                // retry once after deleting the file
                logger.warn(e, { "Error when creating QueueFile, will purge it and retry" })
                if (tapeFile.delete()) {
                    createTapeStorage(tapeFile)
                } else {
                    // If the file cannot be deleted, the original error goes to the outer catch;
                    // an IOException from the retried open reaches it too.
                    throw e
                }
            }
        } catch (e: IOException) {
            logger.error(e, { "Opening QueueFile failed, falling back to in-memory storage" })
            trackerFailureReporter.report(TrackerError.UsingInMemoryStorage(e))
            return InMemoryStorage()
        }
    }

    private fun ensureDirectory(dir: File) {
        if (dir.exists()) {
            if (!dir.isDirectory) {
                throw IOException("Cannot create dir in $dir, non-directory file already exists in there")
            }
        } else {
            if (!dir.mkdirs()) {
                throw IOException("Failed to create dir in $dir")
            }
        }
    }

    private fun createTapeStorage(file: File) = TapeStorage(QueueFile.Builder(file).build(), trackerParamsProvider)
}
