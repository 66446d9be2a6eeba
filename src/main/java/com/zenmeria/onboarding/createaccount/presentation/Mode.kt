/*
 * Account flow mode; CreateAccountPresenter closes differently only for UPGRADE.
 */
package com.zenmeria.onboarding.createaccount.presentation

enum class Mode {
    RESUME,
    CREATE,
    UPGRADE
}
