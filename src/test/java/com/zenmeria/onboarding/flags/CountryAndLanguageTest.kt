/*
 * Runs the onboarding country and language choice under Robolectric. One
 * SupportedCountriesInteractor, built on the app's JSON assets and resources, feeds two
 * presenters. The CountryOrRegionPresenter's search result is captured through its view. The
 * CountryAndLanguageSelectionPresenter's navigator override collects the AccountCreationSettings
 * it passes on. The country found by the search is handed to the second presenter, so the search
 * half must run first.
 */
package com.zenmeria.onboarding.flags

import android.content.Context
import com.ig.android.core.base.json.AssetsJsonFileReader
import com.ig.android.core.base.locale.AccountCreationSettings
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.OnboardingRig
import com.zenmeria.onboarding.flags.interactor.SupportedCountriesInteractor
import com.zenmeria.onboarding.flags.interactor.SupportedCountryMapper
import com.zenmeria.onboarding.flags.model.SupportedCountry
import com.zenmeria.onboarding.flags.presentation.CountryAndLanguageSelectionPresenter
import com.zenmeria.onboarding.flags.presentation.CountryAndLanguageSelectionView
import com.zenmeria.onboarding.flags.presentation.CountryOrRegionPresenter
import com.zenmeria.onboarding.flags.presentation.CountryOrRegionSelectionView
import com.zenmeria.onboarding.flags.presentation.Destination
import com.zenmeria.onboarding.flags.util.SupportedCountriesLocalFileReader
import com.zenmeria.onboarding.localeProvider
import com.zenmeria.onboarding.recorder
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountryAndLanguageTest {
    private val rig = OnboardingRig()

    @After
    fun stop() = rig.close()

    @Test
    fun `the client searches a country, picks its language and goes on to the live application`() {
        val interactor = SupportedCountriesInteractor(
            SupportedCountriesLocalFileReader(AssetsJsonFileReader(rig.app.assets, rig.mapper)),
            SupportedCountryMapper(rig.app.resources, rig.app)
        )
        // Replaced on each showCountries call, so it holds the latest list the search presenter
        // pushed.
        var found = emptyList<SupportedCountry>()
        val search = CountryOrRegionPresenter(recorder(), interactor)
        search.attach(object : CountryOrRegionSelectionView by recorder() {
            // Observable.never() emits nothing, so no back click reaches the presenter during the
            // test.
            override fun backClicks(): Observable<Unit> = Observable.never()
            override fun showCountries(countries: List<SupportedCountry>) { found = countries }
        }, null, null)
        // The partial query is expected to narrow the list to Germany alone; found.single() below
        // throws unless there is exactly one match.
        search.onSearchTextChanged("germ")
        assertEquals(listOf("Germany"), found.map { it.name })

        val settings = mutableListOf<AccountCreationSettings>()
        var languages = emptyList<String>()
        val presenter = CountryAndLanguageSelectionPresenter(object : OnboardingNavigator by recorder() {
            override fun navigateToCreateAccount(context: Context, chosen: AccountCreationSettings) { settings += chosen }
        }, interactor, rig.localeProvider())
        presenter.attach(object : CountryAndLanguageSelectionView by recorder() {
            override fun showLanguages(offered: List<String>) { languages = offered }
        }, null)
        presenter.onCountryChosen(found.single())
        presenter.onLanguageClicked()
        assertEquals(listOf("Deutsch", "English"), languages)
        // Index 1 of the offered list ["Deutsch", "English"] selects English.
        presenter.onLanguageChosen(1)
        presenter.onContinue(rig.app, Destination.LIVE_ACCOUNT)

        // Germany's entry is expected to resolve to igde, DE and its privacy link, with the locale
        // en_GB matching the English language picked at index 1.
        assertEquals(listOf(AccountCreationSettings("igde", "en_GB", "DE", "https://www.trading.example/de/privacy")), settings)
    }
}
