/*
 * Lets the client pick a country or region and a language before sign-up, then go on to the live
 * or demo flow named by the intent extra. The rows and the continue button call the presenter. The
 * country list opens as a separate activity whose result returns through onActivityResult.
 * Languages come from a bottom sheet that calls onLanguageChosen on this activity as its
 * ChooserListener. The presenter's state is saved as a Parcelable and handed back on attach.
 */
package com.zenmeria.onboarding.flags.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.flags.di.CountryAndLanguageComponentHolder
import com.zenmeria.onboarding.flags.model.SupportedCountry
import kotlinx.android.synthetic.main.activity_country_and_language.*
import javax.inject.Inject

/**
 * Before signing up: the client's country or region and language.
 */
class CountryAndLanguageSelectionActivity : BaseActivity(), CountryAndLanguageSelectionView, ChooserListener {

    @Inject
    lateinit var presenter: CountryAndLanguageSelectionPresenter

    override val refreshSessionRequired: Boolean = false

    /**
     * The extra is read on first use. Intents from getIntent or getSignUpIntent always carry it;
     * with any other intent the cast throws.
     */
    private val destination: Destination by lazy { intent.getSerializableExtra(EXTRA_DESTINATION) as Destination }

    override fun onCreate(savedInstanceState: Bundle?) {
        CountryAndLanguageComponentHolder.fromActivity(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_and_language)
        countryRow.setOnClickListener { presenter.onCountryClicked() }
        languageRow.setOnClickListener { presenter.onLanguageClicked() }
        continueButton.setOnClickListener { presenter.onContinue(this, destination) }
        // savedInstanceState is null on a fresh start, so the presenter then receives no state.
        presenter.attach(this, savedInstanceState?.getParcelable(KEY_STATE))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_STATE, presenter.state)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other requests, cancelled picks and a missing country extra are all ignored.
        if (requestCode == REQUEST_COUNTRY && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<SupportedCountry>(CountryOrRegionPresenter.EXTRA_COUNTRY)?.let { presenter.onCountryChosen(it) }
        }
    }

    override fun showCountry(country: SupportedCountry) {
        countryName.text = country.name
    }

    override fun showLanguage(language: String) {
        languageName.text = language
    }

    override fun showLanguages(languages: List<String>) {
        // The sheet receives the languages as an array, and its pick comes back through
        // onLanguageChosen as a position in that list.
        LanguageChooserBottomSheet.newInstance(languages.toTypedArray()).show(supportFragmentManager, LANGUAGE_SHEET)
    }

    override fun openCountries(chosenCountry: SupportedCountry?) {
        startActivityForResult(CountryOrRegionSelectionActivity.getIntent(this, chosenCountry), REQUEST_COUNTRY)
    }

    override fun setContinueEnabled(enabled: Boolean) {
        continueButton.isEnabled = enabled
    }

    override fun onLanguageChosen(position: Int) {
        presenter.onLanguageChosen(position)
    }

    companion object {
        private const val EXTRA_DESTINATION = "destination"
        private const val KEY_STATE = "state"
        private const val LANGUAGE_SHEET = "language_sheet"
        /**
         * This request code links startActivityForResult in openCountries to the check in
         * onActivityResult.
         */
        private const val REQUEST_COUNTRY = 7101

        /**
         * Before opening a demo account.
         */
        fun getIntent(context: Context): Intent =
            Intent(context, CountryAndLanguageSelectionActivity::class.java).putExtra(EXTRA_DESTINATION, Destination.DEMO_ACCOUNT_WITH_EMAIL)

        /**
         * Before opening a live account.
         */
        fun getSignUpIntent(context: Context): Intent =
            Intent(context, CountryAndLanguageSelectionActivity::class.java).putExtra(EXTRA_DESTINATION, Destination.LIVE_ACCOUNT)
    }
}
