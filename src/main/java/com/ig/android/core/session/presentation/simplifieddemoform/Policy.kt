/*
 * Three policy constants, visible only within this module.
 */
package com.ig.android.core.session.presentation.simplifieddemoform

internal enum class Policy {
    PRIVACY_AND_ACCESS,
    PRIVACY,
    ACCESS
}
