package com.zenmeria.onboarding.communityandsupport.partnersapps

import com.zenmeria.onboarding.OnboardingAccountInfo
import javax.inject.Inject

/**
 * The partner site addresses for the logged-in client; a language without its own market news
 * site gets the English one.
 */
class PartnerAppsInteractor @Inject constructor(private val partnerAppsProvider: PartnerAppsProvider) {

    fun getDailyFxUrl(account: OnboardingAccountInfo.LoggedIn): String =
        partnerAppsProvider.getDailyFxUrls().let { it[account.clientLocale] ?: it.getValue(DEFAULT_LOCALE) }

    fun getIgAcademyUrl(account: OnboardingAccountInfo.LoggedIn): String =
        "${partnerAppsProvider.getIgAcademyUrl()}?locale=${account.clientLocale}"

    private companion object {
        const val DEFAULT_LOCALE = "en_GB"
    }
}
