package com.ig.core.security

import java.util.Base64

/**
 * Base64 for the password encryption. Flag 2 asks for no line wrapping, as in android.util.Base64.
 */
internal object ByteCodec {

    private const val NO_WRAP = 2

    /** The message bytes as the cipher takes them: Base64 encoded. */
    fun prepareBytes(bytes: ByteArray, flags: Int): ByteArray = encoder(flags).encode(bytes)

    fun decodeBase64(bytes: ByteArray, flags: Int): ByteArray =
        (if (flags and NO_WRAP != 0) Base64.getDecoder() else Base64.getMimeDecoder()).decode(bytes)

    fun encodeBase64(bytes: ByteArray, flags: Int): String = String(encoder(flags).encode(bytes), Charsets.US_ASCII)

    private fun encoder(flags: Int): Base64.Encoder =
        if (flags and NO_WRAP != 0) Base64.getEncoder() else Base64.getMimeEncoder()
}
