/*
 * Immutable registration details; forename, surname, contact number and marketing opt-in are
 * nullable, and the rest are required.
 */
package com.ig.core.session.data

data class RegisterCredentials(
    val email: String,
    val password: String,
    val username: String,
    val forename: String?,
    val surname: String?,
    val country: String,
    val countryOfApplication: String,
    val locale: String,
    val mainContactNumber: String?,
    val marketingOptIn: Boolean?
)
