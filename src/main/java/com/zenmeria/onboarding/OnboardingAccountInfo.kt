/*
 * Models onboarding account state as either logged out or logged in. The logged-in case carries
 * session security tokens, account and client details, prelogin form data, trial-trading status
 * and feature toggles.
 */
package com.zenmeria.onboarding

import com.ig.android.core.base.data.PreloginFormData

sealed class OnboardingAccountInfo {
    object LoggedOut : OnboardingAccountInfo()
    data class LoggedIn(
        val clientSecurityToken: String,
        val clientSecurityTokenLive: String?,
        val accountSecurityToken: String,
        val pendingRegistration: Boolean,
        val accountId: String,
        val hasActiveLiveAccounts: Boolean,
        val igCompany: String,
        val clientLocale: String,
        val clientCountry: String,
        val preloginFormData: List<PreloginFormData>,
        val demoClient: Boolean,
        val trackingId: String?,
        val igCommunityEnabled: Boolean,
        val isInTrialTrading: Boolean,
        val numberOfDaysLeftTrialTrading: Int,
        val productCode: String,
        val japaneseEkycEnabled: Boolean
    ) : OnboardingAccountInfo()
}
