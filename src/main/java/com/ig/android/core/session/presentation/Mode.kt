/*
 * Enumerates five modes; their declared order fixes each ordinal.
 */
package com.ig.android.core.session.presentation

enum class Mode {
    CST,
    USERNAME_AND_PASSWORD,
    REFRESH,
    DEMO_SIGN_UP,
    SWITCH_ACCOUNT
}
