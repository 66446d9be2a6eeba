package com.ig.android.core.base

import android.util.Base64

import java.nio.charset.StandardCharsets

/**
 * Reverses [toStringWithoutIllegalCharacters].
 *
 * First utf8 encodes the string to byte array, then base 64 decodes this byte array.
 *
 * @return the decoded byte array
 */
fun String.toByteArrayWithoutIllegalCharacters(): ByteArray {
    // Decoding throws IllegalArgumentException when the string is not valid Base64.
    return toUTF8ByteArray().fromBase64ByteArray()
}

/**
 * Base 64 decodes a byte array.
 *
 * @return the base 64 decoded byte array
 */
fun ByteArray.fromBase64ByteArray(): ByteArray {
    // NO_WRAP must match the encoder so input without line breaks decodes cleanly.
    return Base64.decode(this, Base64.NO_WRAP)
}

/**
 * UTF-8 encodes the string to a byte array
 *
 * @return the byte array
 */
fun String.toUTF8ByteArray(): ByteArray {
    return this.toByteArray(StandardCharsets.UTF_8)
}

/**
 * Base 64 encodes a byte array.
 *
 * @return the base 64 encoded byte array
 */
fun ByteArray.toBase64ByteArray(): ByteArray {
    // NO_WRAP: no line breaks in the output
    return Base64.encode(this, Base64.NO_WRAP)
}

/**
 * Base 64 encodes the bytes and decodes the result as UTF-8.
 *
 * @return a valid sanitised utf8 string
 */
fun ByteArray.toStringWithoutIllegalCharacters(): String {
    // Base64 output is ASCII only, so any bytes map to a valid UTF-8 string; for example, 3 bytes
    // become 4 characters.
    return this.toBase64ByteArray().toUTF8String()
}

/**
 * @return the byte array decoded into a UTF-8 string
 */
fun ByteArray.toUTF8String(): String {
    // Invalid UTF-8 sequences are replaced rather than rejected.
    return String(this, StandardCharsets.UTF_8)
}
