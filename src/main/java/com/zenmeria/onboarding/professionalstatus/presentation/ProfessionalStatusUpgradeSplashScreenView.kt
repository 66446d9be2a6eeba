/*
 * Drives the upgrade splash screen: title text, the form page at a URL, or no-connection state.
 */
package com.zenmeria.onboarding.professionalstatus.presentation

import androidx.annotation.StringRes

interface ProfessionalStatusUpgradeSplashScreenView {
    fun showTitle(@StringRes titleRes: Int)
    fun showForm(url: String)
    fun showNoConnection()
}
