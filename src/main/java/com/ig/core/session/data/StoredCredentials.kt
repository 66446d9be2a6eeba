/*
 * Sealed type with exactly two saved forms: username and password, or two Cst strings.
 */
package com.ig.core.session.data

sealed class StoredCredentials {
  data class UsernameAndPassword(val username: String, val password: String) : StoredCredentials()
  data class Cst(val liveCst: String, val cst: String) : StoredCredentials()
}
