/*
 * Copies the first row of the legacy "IG-DB" SQLite database's users table into
 * CredentialsStorage, then deletes that database. The database is opened through DatabaseHelper,
 * whose create and upgrade hooks do nothing, so the stored tables are read as they are.
 */
package com.ig.android.core.app.migration

import android.content.Context
import com.ig.android.core.session.persistence.CredentialsStorage
import com.ig.android.core.session.persistence.CryptoStore
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

private const val DB_NAME = "IG-DB"
private const val DB_VERSION = 2

class CredentialsMigration @Inject constructor(
    private val context: Context,
    private val credentialsStorage: CredentialsStorage
) : Migration {

    override fun migrate(): Disposable? {
        if (DB_NAME in context.databaseList()) {
            try {
                // Columns are read by position: index 1 is the encrypted username and index 2 is
                // the encrypted password, which may be null. Only the first row is used.
                DatabaseHelper(context, DB_NAME, DB_VERSION).writableDatabase.use { db ->
                    db.query("users", null, null, null, null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val username = CryptoStore.decryptText(cursor.getString(1))
                            val password = cursor.getString(2)?.let { CryptoStore.decryptText(it) }

                            // The mode follows the password: a null or empty password gives mode
                            // 1, and any other value gives mode 2.
                            val credentialsMode = if (password.isNullOrEmpty()) {
                                1
                            } else {
                                2
                            }

                            credentialsStorage.saveCredentialsMode(credentialsMode)
                            credentialsStorage.saveCredentials(username, password)
                        }
                    }
                }
            } catch (ex: Exception) {
                // A failed open, query or decryption is only logged. The migration does not throw.
                Timber.e(ex)
            } finally {
                // The delete runs in finally, so the legacy database is removed whether the copy
                // succeeded or failed, and a later run skips this block.
                context.deleteDatabase(DB_NAME)
            }
        }

        return null
    }

}
