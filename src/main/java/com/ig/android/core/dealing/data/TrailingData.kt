/*
 * Holds a trailing distance and step, each as an optional string.
 */
package com.ig.android.core.dealing.data

data class TrailingData(
        val trailingDistance: String?,
        val trailingStep: String?)
