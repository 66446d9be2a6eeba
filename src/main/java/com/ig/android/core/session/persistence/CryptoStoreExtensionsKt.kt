/*
 * Extension functions that encrypt a string with CryptoStore on write and decrypt it on read,
 * passing empty strings through unchanged in both directions. A missing key reads as null.
 */
package com.ig.android.core.session.persistence

import android.content.SharedPreferences

fun SharedPreferences.getDecryptedString(
    key: String
): String? {
    return getString(key, null)?.let { if (it.isEmpty()) it else CryptoStore.decryptText(it) }
}

fun SharedPreferences.Editor.putEncryptedString(
    key: String,
    value: String
) {
    putString(key, if (value.isEmpty()) value else CryptoStore.encryptText(value))
}
