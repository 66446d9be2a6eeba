/*
 * Finds the help-and-support page URL for the logged-in user. fetchUrl waits for the first
 * LoggedIn account info, then looks up that account's company in HelpAndSupportProvider's table
 * and picks the URL for its client locale, wrapped in an Optional.
 */
package com.zenmeria.onboarding.communityandsupport.helpandsupport

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.zenmeria.onboarding.OnboardingAccountInfo
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import io.reactivex.Single
import javax.inject.Inject

class HelpAndSupportInteractor @Inject constructor(
    private val helpAndSupportProvider: HelpAndSupportProvider,
    private val accountInfoProvider: OnboardingAccountInfoProvider
) {

    /**
     * Ignores account states other than LoggedIn; the Single fails if the stream completes before
     * any LoggedIn value arrives.
     */
    private fun getAccountInfo() =
        accountInfoProvider.observeAccountInfo()
            .ofType(OnboardingAccountInfo.LoggedIn::class.java)
            .firstOrError()

    fun fetchUrl(): Single<Optional<String>> {
        return getAccountInfo().map {
            getUrl(it)
        }
    }

    private fun getUrl(loggedIn: OnboardingAccountInfo.LoggedIn): Optional<String> {
        // null reaches optionalOf when no company matches or the locale key is missing, e.g. igfr
        // with en_GB.
        return helpAndSupportProvider.getModels().firstOrNull { it.igCompany == loggedIn.igCompany }
            ?.helpSupportPageWebsites?.get(loggedIn.clientLocale)
            .let { optionalOf(it) }
    }
}
