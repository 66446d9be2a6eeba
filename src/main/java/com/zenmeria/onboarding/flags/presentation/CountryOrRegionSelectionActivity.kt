/*
 * Shows a searchable list of countries for the client to pick one, and leaves the list logic to
 * CountryOrRegionPresenter. In onCreate the presenter is attached with the country passed in the
 * intent and any saved state, and every change of search text is then forwarded to it. The
 * presenter answers through the view methods: it fills the list, shows a message, restores the
 * search text or records the chosen country. The state is saved through the presenter under
 * KEY_STATE. The search subscription is disposed before the presenter is detached.
 */
package com.zenmeria.onboarding.flags.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.debouncedClicks
import com.ig.core.android.commons.view.inflate
import com.ig.core.android.commons.view.setVisible
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.flags.di.CountryAndLanguageComponentHolder
import com.zenmeria.onboarding.flags.model.SupportedCountry
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_country_or_region.*
import javax.inject.Inject

/**
 * Lets the client search and pick the country or region of residence.
 */
class CountryOrRegionSelectionActivity : BaseActivity(), CountryOrRegionSelectionView {

    @Inject
    lateinit var presenter: CountryOrRegionPresenter

    override val refreshSessionRequired: Boolean = false

    private var chosenCountry: SupportedCountry? = null
    private var searchDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is injected here because attach below needs it.
        CountryAndLanguageComponentHolder.fromActivity(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_or_region)
        countriesList.layoutManager = LinearLayoutManager(this)
        // The country is null when the caller passed none, which getIntent allows, and the saved
        // state is null on a fresh start.
        presenter.attach(this, intent.getParcelableExtra(CountryOrRegionPresenter.EXTRA_COUNTRY), savedInstanceState?.getParcelable(KEY_STATE))
        // The subscription is kept so that onDestroy can dispose it.
        searchDisposable = searchCountry.afterTextChanged().subscribe { presenter.onSearchTextChanged(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter's state is stored under KEY_STATE, and onCreate hands it back to attach
        // when the activity is recreated.
        outState.putParcelable(KEY_STATE, presenter.saveState())
    }

    override fun onDestroy() {
        // The search stream is disposed first, so no text change reaches the presenter after it
        // has been detached.
        searchDisposable?.dispose()
        presenter.detach()
        super.onDestroy()
    }

    /**
     * The action runs at once, on this activity.
     */
    override fun runWithActivity(action: (FragmentActivity) -> Unit) = action(this)

    override fun backClicks(): Observable<Unit> = closeButton.debouncedClicks()

    override fun showMessage(text: String) {
        countriesMessage.text = text
        // An empty text hides the message view rather than showing a blank one.
        countriesMessage.setVisible(text.isNotEmpty())
    }

    override fun showNoCountries() {
        // A one-row adapter replaces the list to show the empty result.
        countriesList.adapter = NoCountriesAdapter()
    }

    override fun showCountries(countries: List<SupportedCountry>) {
        countriesList.adapter = CountriesAdapter(countries)
    }

    override fun setSearchText(text: String?) {
        searchCountry.setText(text)
    }

    override fun hideLoading() {
        countriesProgress.setVisible(false)
    }

    override fun setChosenCountry(country: SupportedCountry?) {
        // The country is only stored here. CountriesAdapter reads it when it creates holders, so
        // holders that already exist keep the country they were given.
        chosenCountry = country
    }

    private inner class CountriesAdapter(private val countries: List<SupportedCountry>) : RecyclerView.Adapter<CountryViewHolder>() {
        /**
         * The adapter is an inner class, so each new holder gets the chosenCountry current at the
         * moment it is created.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CountryViewHolder(parent.inflate(R.layout.country_item), presenter, chosenCountry)

        override fun onBindViewHolder(holder: CountryViewHolder, position: Int) = holder.bind(countries[position])

        override fun getItemCount() = countries.size
    }

    private class NoCountriesAdapter : RecyclerView.Adapter<NoCountriesViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            NoCountriesViewHolder(parent.inflate(R.layout.no_countries_item))

        /**
         * The single row shows fixed layout content and has nothing to bind.
         */
        override fun onBindViewHolder(holder: NoCountriesViewHolder, position: Int) = Unit

        override fun getItemCount() = 1
    }

    companion object {
        private const val KEY_STATE = "state"

        /**
         * chosenCountry may be null, and it reaches the presenter through attach in onCreate.
         */
        fun getIntent(context: Context, chosenCountry: SupportedCountry?): Intent =
            Intent(context, CountryOrRegionSelectionActivity::class.java)
                .putExtra(CountryOrRegionPresenter.EXTRA_COUNTRY, chosenCountry)
    }
}
