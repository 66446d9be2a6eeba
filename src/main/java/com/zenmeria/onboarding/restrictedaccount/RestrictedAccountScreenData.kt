/*
 * Flags describing how the screen was reached; they gate the resume-registration dialog.
 */
package com.zenmeria.onboarding.restrictedaccount

data class RestrictedAccountScreenData(val isFirstScreenAfterLogin: Boolean,
                                       val isFromCreateAccountForm: Boolean)
