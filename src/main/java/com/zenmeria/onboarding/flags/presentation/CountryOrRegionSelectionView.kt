/*
 * Declares what a country or region picker screen must offer: a country list or an empty result,
 * search text, loading, messages, the chosen country and back clicks.
 */
package com.zenmeria.onboarding.flags.presentation

import androidx.fragment.app.FragmentActivity
import com.zenmeria.onboarding.flags.model.SupportedCountry
import io.reactivex.Observable

interface CountryOrRegionSelectionView {

    fun runWithActivity(action: (FragmentActivity) -> Unit)

    fun backClicks(): Observable<Unit>

    fun showMessage(text: String)

    fun showNoCountries()

    fun showCountries(countries: List<SupportedCountry>)

    fun setSearchText(text: String?)

    fun hideLoading()

    fun setChosenCountry(country: SupportedCountry?)
}
