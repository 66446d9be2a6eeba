/*
 * Keeps a username, a password and an integer persistence mode in SharedPreferences. Username and
 * password are written through putEncryptedString and decrypted with CryptoStore on read; empty
 * values are stored as they are, so an empty value reads back as empty. setCredentialsPersistence
 * writes mode 3 when persisting, and otherwise removes both credentials and writes 0. Auto-login
 * needs both stored strings to be non-empty and the mode to be 2 or 3. loadCredentials defers the
 * decrypting reads to a Single on the io scheduler.
 */
package com.ig.android.core.session.persistence

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ig.android.core.session.data.Credentials
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CredentialsStorage @Inject constructor(private val preferences: SharedPreferences) {
    fun saveCredentialsMode(persistMode: Int) {
        preferences.edit().putInt(Keys.PersistCredentials, persistMode).apply()
    }

    /**
     * Turning persistence off removes both credentials before the mode is set to 0, so no
     * credentials remain stored under mode 0.
     */
    fun setCredentialsPersistence(willPersist: Boolean) {
        var mode = 0
        if (willPersist) {
            mode = 3
        } else {
            clearCredentials()
        }
        saveCredentialsMode(mode)
    }

    /**
     * Only mode 3 counts here, while isAutoLoginAllowed also accepts mode 2.
     */
    fun isCredentialsPersisted(): Boolean = persistCredentials == 3

    fun savePassword(password: String) {
        preferences.edit {
            putEncryptedString(Keys.PASSWORD, password)
        }
    }

    fun saveUsername(username: String) {
        preferences.edit {
            putEncryptedString(Keys.USERNAME, username)
        }
    }

    /**
     * Checks the raw stored strings without decrypting them, which is enough because empty values
     * are never encrypted.
     */
    fun hasCredentials(): Boolean =
        readString(Keys.USERNAME).isNotEmpty() && readString(Keys.PASSWORD).isNotEmpty()

    fun clearPassword() = preferences.edit { remove(Keys.PASSWORD) }

    fun clearCredentials() = preferences.edit {
        remove(Keys.USERNAME)
        remove(Keys.PASSWORD)
    }

    fun saveCredentials(username: String, password: String? = null) {
        saveUsername(username)
        // A null password leaves any stored password unchanged.
        password?.let { savePassword(password) }
    }

    fun isAutoLoginAllowed(): Boolean =
        hasCredentials() && persistCredentials in listOf(2, 3)

    val persistCredentials: Int
        get() = preferences.getInt(Keys.PersistCredentials, 0)

    fun loadCredentials(): Single<Credentials.UsernameAndPassword> {
        // fromCallable runs the getters when the Single is subscribed, not when loadCredentials is
        // called.
        return Single.fromCallable {
            Credentials.UsernameAndPassword(
                username = username,
                password = password
            )
        }.subscribeOn(Schedulers.io())
    }

    val password: String
        get() {
            val storedPassword = readString(Keys.PASSWORD)
            // An empty value is returned as is, matching putEncryptedString, which writes empty
            // values without encrypting them.
            return if (storedPassword.isEmpty()) storedPassword else CryptoStore.decryptText(storedPassword)
        }

    val username: String
        get() {
            val storedUsername = readString(Keys.USERNAME)
            return if (storedUsername.isEmpty()) storedUsername else CryptoStore.decryptText(storedUsername)
        }

    /**
     * A missing key returns the "" default, so the !! only fails if getString itself returns null.
     */
    private fun readString(key: String): String =
        preferences.getString(key, "")!!

    private object Keys {
        const val USERNAME: String = "username"
        const val PASSWORD: String = "password"
        const val PersistCredentials: String = "persist_credentials"
    }
}
