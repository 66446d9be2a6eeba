/*
 * Calls the country-and-language presenter makes: the chosen country and language, the language
 * choices, the country picker and the continue button's state.
 */
package com.zenmeria.onboarding.flags.presentation

import com.zenmeria.onboarding.flags.model.SupportedCountry

interface CountryAndLanguageSelectionView {
    fun showCountry(country: SupportedCountry)
    fun showLanguage(language: String)
    fun showLanguages(languages: List<String>)
    fun openCountries(chosenCountry: SupportedCountry?)
    fun setContinueEnabled(enabled: Boolean)
}
