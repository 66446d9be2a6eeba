/*
 * Chooses which error state ErrorPresenter shows on ErrorFragment.
 */
package com.ig.android.core.base.error

enum class ErrorFragmentType {
    DEALING_RESTRICTED_ERROR,
    IN_REGISTRATION_ERROR,
    ALLOW_TO_DETECT,
    ACCOUNT_INACTIVE
}
