/*
 * Holds two dealing restriction flags: pending registration and dealing disabled.
 */
package com.ig.android.core.dealing

data class DealingRestrictions(
    val pendingRegistration: Boolean,
    val dealingDisabled: Boolean
)
