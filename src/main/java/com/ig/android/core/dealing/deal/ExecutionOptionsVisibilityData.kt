/*
 * Holds visibility flags for the force-open and fill-option controls.
 */
package com.ig.android.core.dealing.deal

data class ExecutionOptionsVisibilityData(
    val forceOpenVisible: Boolean,
    val fillOptionsVisible: Boolean
)
