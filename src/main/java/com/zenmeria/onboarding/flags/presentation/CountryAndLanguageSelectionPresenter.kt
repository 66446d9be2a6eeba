/*
 * Keeps the choice in a State that holds the chosen country and a language index, and both the
 * display and onContinue read it. The same index selects from the country's languages for display
 * and from its igLocales for the account settings. Continue stays disabled until show has a chosen
 * country to display. A restored State that has a country skips the country fetch.
 */
package com.zenmeria.onboarding.flags.presentation

import android.content.Context
import com.ig.android.core.base.locale.AccountCreationSettings
import com.ig.android.core.base.locale.LocaleProvider
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.flags.interactor.SupportedCountriesInteractor
import com.zenmeria.onboarding.flags.model.SupportedCountry
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * The country or region and the language an account is opened in. It starts from the device's
 * country and language where the app supports them; going on opens the live or the demo sign-up
 * with them.
 */
class CountryAndLanguageSelectionPresenter @Inject constructor(
    private val navigator: OnboardingNavigator,
    private val interactor: SupportedCountriesInteractor,
    private val localeProvider: LocaleProvider
) {
    private var view: CountryAndLanguageSelectionView? = null
    private val disposables = CompositeDisposable()
    var state: State? = null
        private set

    fun attach(view: CountryAndLanguageSelectionView, savedState: State?) {
        this.view = view
        view.setContinueEnabled(false)
        if (savedState?.chosenCountry != null) {
            state = savedState
            show()
            return
        }
        // If no country matches the device's country, nothing is chosen and continue stays
        // disabled; fetch errors are ignored.
        interactor.countries
            .subscribe({ countries ->
                val locale = localeProvider.getLocale()
                countries.firstOrNull { it.countryIsoCode.equals(locale.country, ignoreCase = true) }?.let { country ->
                    state = State(languageIndexOf(country, locale.language), country)
                    show()
                }
            }, { })
            .addTo(disposables)
    }

    fun detach() {
        disposables.clear()
        view = null
    }

    fun onCountryClicked() {
        view?.openCountries(state?.chosenCountry)
    }

    fun onCountryChosen(country: SupportedCountry) {
        state = State(languageIndexOf(country, localeProvider.getLocale().language), country)
        show()
    }

    fun onLanguageClicked() {
        state?.chosenCountry?.let { view?.showLanguages(it.languages) }
    }

    fun onLanguageChosen(position: Int) {
        // With no state the pick is dropped, because copy on a null state gives null.
        state = state?.copy(languagePositionIndex = position)
        show()
    }

    fun onContinue(context: Context, destination: Destination) {
        val state = state ?: return
        val country = state.chosenCountry ?: return
        val igLocale = country.igLocales[state.languagePositionIndex]
        // A country with no privacy site for the chosen locale gets an empty gdprPrivacyWebsite.
        val settings = AccountCreationSettings(
            igCompany = country.igCompany,
            igLocale = igLocale,
            countryCode = country.countryIsoCode,
            gdprPrivacyWebsite = country.gdprPrivacyWebsites[igLocale].orEmpty()
        )
        when (destination) {
            Destination.LIVE_ACCOUNT -> navigator.navigateToCreateAccount(context, settings)
            // DEMO_ACCOUNT_WITH_EMAIL leads to the upgrade-account flow, not a new sign-up.
            Destination.DEMO_ACCOUNT_WITH_EMAIL -> navigator.navigateToUpgradeAccount(context, settings)
        }
    }

    private fun show() {
        val country = state?.chosenCountry ?: return
        view?.showCountry(country)
        view?.showLanguage(country.languages[state!!.languagePositionIndex])
        view?.setContinueEnabled(true)
    }

    /**
     * Matches by prefix. For example, with igLocales fr_CH and de_CH, language de gives 1, while
     * language it gives -1 from indexOfFirst, which is raised to 0, the first locale.
     */
    private fun languageIndexOf(country: SupportedCountry, language: String): Int =
        country.igLocales.indexOfFirst { it.startsWith(language) }.coerceAtLeast(0)
}
