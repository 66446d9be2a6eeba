/*
 * Holds the username and password as non-null strings.
 */
package com.ig.core.session.data

data class LoginCredentials(
    val username: String,
    val password: String
)
