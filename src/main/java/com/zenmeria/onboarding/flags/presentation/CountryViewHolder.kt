/*
 * Shows one country row, marks it with a check image when it is the chosen country, and passes
 * taps to the presenter.
 */
package com.zenmeria.onboarding.flags.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.changeVisibility
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.flags.model.SupportedCountry

class CountryViewHolder(view: View,
                                 private val countryOrRegionPresenter: CountryOrRegionPresenter,
                                 private val chosenCountry: SupportedCountry?) : RecyclerView.ViewHolder(view) {

    private val flagText = view.findViewById<TextView>(R.id.flagText)
    private val doneImage = view.findViewById<ImageView>(R.id.doneImage)

    internal fun bind(country: SupportedCountry) {

        // Set again on each bind, so a recycled row reports the country it now shows.
        itemView.setOnClickListener {
            countryOrRegionPresenter.selectCountry(country)
        }

        // Compares names only; the chosen country is fixed when the holder is built, and null
        // shows no check.
        doneImage.changeVisibility(chosenCountry?.name == country.name)

        flagText.text = country.name
    }
}
