/*
 * Loads the supported countries once per attach and filters them by the current search text, both
 * on load and on each text change. The search text is saved in CountryOrRegionViewState and
 * restored on attach. Choosing a country returns it as a RESULT_OK extra under EXTRA_COUNTRY and
 * finishes the activity; back finishes it without setting a result.
 */
package com.zenmeria.onboarding.flags.presentation

import android.app.Activity
import android.content.Intent
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.flags.interactor.SupportedCountriesInteractor
import com.zenmeria.onboarding.flags.model.SupportedCountry
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * The list of countries and regions the client can open an account in, narrowed by the search
 * text; choosing one hands it back to the screen that asked.
 */
class CountryOrRegionPresenter @Inject constructor(
    private val navigator: OnboardingNavigator,
    private val interactor: SupportedCountriesInteractor
) {
    private var view: CountryOrRegionSelectionView? = null
    private val disposables = CompositeDisposable()
    private var countries: List<SupportedCountry> = emptyList()
    private var searchText: String = ""

    fun attach(view: CountryOrRegionSelectionView, chosenCountry: SupportedCountry?, state: CountryOrRegionViewState?) {
        this.view = view
        view.setChosenCountry(chosenCountry)
        // Restored text is applied before the countries load, so the first list shown is already
        // filtered.
        state?.searchCountryText?.let {
            searchText = it
            view.setSearchText(it)
        }
        interactor.countries
            .subscribe({ countries ->
                this.countries = countries
                view.hideLoading()
                showCountries()
            }, { error ->
                view.hideLoading()
                view.showMessage(error.message.orEmpty())
                view.showNoCountries()
            })
            .addTo(disposables)
        view.backClicks()
            .subscribe { view.runWithActivity { it.finish() } }
            .addTo(disposables)
    }

    fun detach() {
        disposables.clear()
        view = null
    }

    fun saveState() = CountryOrRegionViewState(searchText)

    fun onSearchTextChanged(text: String) {
        searchText = text
        showCountries()
    }

    fun selectCountry(country: SupportedCountry) {
        view?.runWithActivity {
            it.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_COUNTRY, country))
            it.finish()
        }
    }

    private fun showCountries() {
        // This is a case-insensitive substring match on the trimmed text, so empty or blank text
        // keeps every country.
        val found = countries.filter { it.name.contains(searchText.trim(), ignoreCase = true) }
        if (found.isEmpty()) view?.showNoCountries() else view?.showCountries(found)
    }

    companion object {
        const val EXTRA_COUNTRY = "country"
    }
}
