package com.zenmeria.onboarding.privacypolicy

import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import javax.inject.Inject

internal class FileDownloader @Inject constructor() {

    /**
     * Write the given input stream to the given file and close the source and destination
     * streams afterwards.
     *
     * @param inputStream stream used to copy file from.
     * @param file the file the stream is written to.
     *
     * @throws IOException if the file cannot be written to storage.
     * @return the file passed to this method.
     */
    fun copyStreamToFile(inputStream: InputStream, file: File): File {
        // Stays null if opening the file throws, so the finally block still closes the input
        // stream and skips the output.
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)

            val buffer = ByteArray(4096)
            var bytesRead: Int
            while (true) {
                bytesRead = inputStream.read(buffer)
                // read returns -1 only at end of stream; a zero-length read just loops again.
                if (-1 == bytesRead) break
                outputStream.write(buffer, 0, bytesRead)
            }

            outputStream.flush()

           return file
        } finally {
            // Both streams are closed even when copying fails, and a close failure never hides the
            // original exception.
            closeQuietly(inputStream)
            closeQuietly(outputStream)
        }
    }

    private fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignore: IOException) {
        }
    }
}
