/*
 * Contract for biometric settings: availability, the enabled flag, and storing a Cipher.
 */
package com.zenmeria.android.accounts.settings

import javax.crypto.Cipher

interface BiometricAuthSettings {
    fun isAvailable(): Boolean
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
    fun saveCipher(cipher: Cipher)
}
