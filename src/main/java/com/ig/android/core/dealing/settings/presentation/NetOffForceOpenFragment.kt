/*
 * Shows a settings screen with a list choosing whether force-open or net-off is the default and a
 * switch for showing the force-open option. User changes go to the injected presenter, which calls
 * back through PreferencesView to set the controls and show dialogs. Injection and attach run in
 * onCreate after super.onCreate, which loads the XML through onCreatePreferences, so the lookups
 * below already find their preferences; detach runs in onDestroy.
 */
package com.ig.android.core.dealing.settings.presentation

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.settings.di.DealSettingsComponentHolder
import com.ig.android.core.dealing.settings.network.interactor.DealPreference
import javax.inject.Inject

class NetOffForceOpenFragment : PreferenceFragmentCompat(), PreferencesView {

    @Inject
    lateinit var presenter: NetOffForceOpenPresenter

    /**
     * Looked up on every access; the cast throws if the key is missing from the XML or names
     * another preference type.
     */
    private val forceOpenValuePreference
        get() = findPreference<Preference>("preference_force_open_value") as ListPreference

    private val showForceOpenPreference
        get() = findPreference<Preference>("showForceOpen") as SwitchPreferenceCompat

    private fun injectDependencies() {
        // Throws if the fragment has no activity, which cannot happen during onCreate.
        DealSettingsComponentHolder.componentFor(activity!!).inject(this)
    }

    override fun bindPreferenceListeners() {
        // List values are strings, so "true" (any case) becomes true and any other value false;
        // returning true lets the control show the choice at once, and the controller reverts it
        // if offline or the request fails.
        forceOpenValuePreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            presenter.setForceOpenValue((newValue as String).toBoolean())
            true
        }
        showForceOpenPreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            presenter.setShowForceOpen(newValue as Boolean)
            true
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.net_off_force_open_settings)
    }

    override fun updatePreference(preference: DealPreference, enabled: Boolean) {
        when (preference) {
            DealPreference.SHOW_FORCE_OPEN -> showForceOpenPreference.isChecked = enabled
            // Index 1 stands for enabled and 0 for disabled, so the list entries in the XML must
            // keep that order.
            DealPreference.FORCE_OPEN_VALUE -> forceOpenValuePreference.setValueIndex(if (enabled) 1 else 0)
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        // Binds the listeners, then shows the stored values and starts a fetch for both
        // preferences.
        presenter.attach(this)
    }

    override fun showNoInternetDialog() {
        SingleActionDialogFragment.newInstance("no_internet_connection_dialog",
                getString(R.string.error_no_internet_connection_title),
                getString(R.string.error_no_internet_connection_message),
                positiveButtonText = getString(R.string.ok))
                .show(childFragmentManager)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun showErrorDialog() {
        SingleActionDialogFragment.newInstance("error_dialog",
                getString(R.string.deal_settings_error_title),
                getString(R.string.deal_settings_error_message),
                positiveButtonText = getString(R.string.ok))
                .show(childFragmentManager)
    }
}
