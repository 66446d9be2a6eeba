package com.ig.core.session

import com.ig.core.session.data.LoginResponse

/**
 * Stores and retrieves the [LoginResponse] snapshot.
 */
interface LoginResponseSnapshotStore {

    /**
     * Returns a token linked to the stored snapshot.
     */
    fun getSnapshotToken(): String

    /**
     * Persists the provided [loginResponse].
     */
    fun saveSnapshot(loginResponse: LoginResponse)

    /**
     * Removes any previously stored snapshot.
     */
    fun clear()

    /**
     * Returns the last stored [LoginResponse] or `null` if no snapshot is available.
     */
    fun get(): LoginResponse?
}
