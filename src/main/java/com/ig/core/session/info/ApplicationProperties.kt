/*
 * Immutable set of three required strings: application type, vendor and version.
 */
package com.ig.core.session.info

data class ApplicationProperties(
    val applicationType: String,
    val vendor: String,
    val applicationVersion: String
)
