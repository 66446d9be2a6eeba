/*
 * Loads saved user credentials, optionally through a cipher.
 */
package com.ig.core.session

import com.ig.core.session.data.StoredCredentials

import javax.crypto.Cipher

/**
 * Retrieves stored user credentials.
 */
interface UserCredentialsStore {
    /**
     * Both the cipher and the result may be null.
     */
    fun loadCredentials(cipher: Cipher?): StoredCredentials?
}
