/*
 * Supplies the Cipher that AccountsActivityModule passes to the biometric authenticator.
 */
package com.zenmeria.android.accounts.settings

import javax.crypto.Cipher

interface AccountsBiometricCipherProvider {
    fun createCipher(): Cipher
}
