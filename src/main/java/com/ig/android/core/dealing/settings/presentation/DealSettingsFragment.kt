/*
 * Shows the deal settings screen from the deal_settings preference XML and acts as the presenter's
 * view. Dependencies are injected once the activity exists; each resume attaches the presenter and
 * refreshes the force-open summary, and each pause detaches it. After attaching, the presenter
 * pushes down checked states, summaries, row visibility and navigation requests. The listeners
 * bound here send switch changes and row clicks back to the presenter.
 */
package com.ig.android.core.dealing.settings.presentation

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.navigation.DealingNavigator
import com.ig.android.core.dealing.settings.di.DealSettingsComponentHolder
import com.ig.android.core.dealing.settings.network.interactor.DealPreference
import javax.inject.Inject

class DealSettingsFragment : PreferenceFragmentCompat(), DealSettingsView {
    @Inject
    lateinit var presenter: DealSettingsPresenter
    @Inject
    lateinit var navigator: DealingNavigator
    /**
     * These are getters, so each access looks the preference up again. If the key is missing from
     * the XML, the first access throws through `!!`.
     */
    private val advancedDealingOptionsPreference get() = findPreference<Preference>("showAdvancedDealingOptions")!!
    private val forceOpenOptionsPreference get() = findPreference<Preference>("showForceOpenNetOffOptions")!!
    /**
     * The `as` cast throws if the key is missing or the row is not declared as a switch in the
     * XML.
     */
    private val rememberLastTradedSizePreference get() = findPreference<Preference>("rememberLastTradedSize") as SwitchPreferenceCompat
    private val rememberStopsAndLimitsPreference get() = findPreference<Preference>("rememberStopsAndLimits") as SwitchPreferenceCompat
    private val stopsLimitsAsLevelPreference get() = findPreference<Preference>("stops_limits_as_level") as SwitchPreferenceCompat

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.deal_settings)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come before attachView in onResume, since the presenter and navigator
        // are lateinit and would throw if read first.
        injectDependencies()
        // The divider is added here rather than in onCreatePreferences because listView is only
        // read after the view hierarchy exists.
        listView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    override fun onPause() {
        // Detaching before super.onPause clears the presenter's subscriptions and view reference.
        // Later stream emissions then do nothing instead of touching a paused screen.
        presenter.detachView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // attachView binds the listeners and starts observing state, so it must run before the
        // summary update below, which only reaches the view while it is attached.
        presenter.attachView(this)
        // The summary is rebuilt from stored values on every resume rather than observed, so
        // changes made elsewhere appear when the screen returns.
        presenter.updateForceOpenSummary()
    }

    /**
     * Only DEAL_SIZE and STOPS_AND_LIMITS have switches on this screen. Any other preference maps
     * to null, and the safe call skips it.
     */
    override fun updatePreference(preference: DealPreference, value: Boolean) {
        when (preference) {
            DealPreference.DEAL_SIZE -> rememberLastTradedSizePreference
            DealPreference.STOPS_AND_LIMITS -> rememberStopsAndLimitsPreference
            else -> null
        }?.isChecked = value
    }

    override fun showNoInternetDialog() {
        // The tag names the dialog in the child fragment manager.
        SingleActionDialogFragment.newInstance(
                NO_INTERNET_CONNECTION_DIALOG_TAG,
                getString(R.string.error_no_internet_connection_title),
                getString(R.string.error_no_internet_connection_message),
                positiveButtonText = getString(R.string.ok)
        ).show(childFragmentManager)
    }

    override fun showErrorDialog() {
        SingleActionDialogFragment.newInstance(
                ERROR_DIALOG_TAG,
                getString(R.string.deal_settings_error_title),
                getString(R.string.deal_settings_error_message),
                positiveButtonText = getString(R.string.ok)
        ).show(childFragmentManager)
    }

    override fun bindPreferenceListeners() {
        // Returning true accepts the change, so the switch keeps its new state. The value is cast
        // to Boolean because switch preferences report checked state.
        rememberLastTradedSizePreference.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    presenter.savePreference(DealPreference.DEAL_SIZE, newValue as Boolean)
                    true
                }

        rememberStopsAndLimitsPreference.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    presenter.savePreference(DealPreference.STOPS_AND_LIMITS, newValue as Boolean)
                    true
                }

        advancedDealingOptionsPreference.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    presenter.onAdvancedOptionsClicked()
                    true
                }

        forceOpenOptionsPreference.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    presenter.onNavigationRequested()
                    true
                }
    }

    override fun setDealSizeSummary(@StringRes summaryRes: Int) {
        rememberLastTradedSizePreference.setSummary(summaryRes)
    }

    override fun setAdvancedOptionsSummary(@StringRes summaryRes: Int) {
        advancedDealingOptionsPreference.setSummary(summaryRes)
    }

    override fun setForceOpenVisible(visible: Boolean) {
        forceOpenOptionsPreference.isVisible = visible
    }

    override fun setStopsAndLimitsVisible(visible: Boolean) {
        rememberStopsAndLimitsPreference.isVisible = visible
    }

    override fun setStopsLimitsAsLevelVisible(visible: Boolean) {
        stopsLimitsAsLevelPreference.isVisible = visible
    }

    override fun openAdvancedDealingOptions() {
        // activity!! throws if this runs while the fragment is not attached to an activity.
        startActivity(AdvancedDealingOptionsActivity.newIntent(activity!!))
    }

    override fun setForceOpenSummary(summary: String) {
        forceOpenOptionsPreference.summary = summary
    }

    override fun openDealingNavigator() {
        navigator.openSettingsSection(requireContext())
    }

    private fun injectDependencies() {
        // The component is looked up for the hosting activity, so this needs an attached activity,
        // which onActivityCreated guarantees.
        DealSettingsComponentHolder.componentFor(activity!!).inject(this)
    }

    companion object {
        private const val NO_INTERNET_CONNECTION_DIALOG_TAG = "no_internet_connection_dialog"
        private const val ERROR_DIALOG_TAG = "error_dialog"
    }
}
