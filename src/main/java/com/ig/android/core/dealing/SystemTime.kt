/*
 * Declares a single call that returns the current time as a Long.
 */
package com.ig.android.core.dealing

interface SystemTime {
    fun now(): Long
}
