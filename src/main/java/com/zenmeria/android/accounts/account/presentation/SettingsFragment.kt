/*
 * Builds the account settings screen from a preference resource and wires each preference to
 * SettingsPresenter, which pushes state back through the SettingsView setters below. Dependencies
 * must be injected in onCreate before the presenter is attached, and attach needs the preferences
 * to exist already. PreferenceFragmentCompat's own onCreate runs onCreatePreferences, so calling
 * super.onCreate first provides them. The biometric switch is the one exception: it talks to a
 * headless child fragment instead of the presenter, and that fragment drives the switch back
 * through the BiometricSwitcherContainer callbacks. The presenter is detached in onDestroy.
 */
package com.zenmeria.android.accounts.account.presentation

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.dialog.showAllowingStateLoss
import com.zenmeria.android.accounts.R
import com.zenmeria.android.accounts.di.AccountsComponentHolder
import com.zenmeria.android.accounts.navigation.AccountsNavigator
import javax.inject.Inject

/**
 * These strings are the first argument to SingleActionDialogFragment.newInstance, one for each of
 * the two error dialogs.
 */
private const val ERROR_DIALOG_TAG = "error_dialog"
private const val NO_INTERNET_DIALOG = "no_internet_connection_dialog"

class SettingsFragment : PreferenceFragmentCompat(), SettingsView, BiometricSwitcherContainer {

    @Inject
    lateinit var navigator: AccountsNavigator
    @Inject
    lateinit var presenter: SettingsPresenter

    /**
     * Inflates the keys that every preference getter below looks up. Those getters therefore only
     * work after this has run.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.settings)
    }

    /**
     * Each access searches the child fragment manager by tag and adds a new fragment if nothing of
     * this type is found. Because commit is asynchronous, a second access made before the
     * transaction executes can miss the fragment just added. After recreation, the existing child
     * fragment is found again by its tag.
     */
    private val biometricFragment: BiometricSettingFragment
        get() = childFragmentManager.findFragmentByTag("biometric_setting")
            ?.let { it as? BiometricSettingFragment } ?: BiometricSettingFragment()
                .also { fragment ->
                    childFragmentManager.beginTransaction()
                        .add(fragment, "biometric_setting")
                        .commit()
                }

    /**
     * Every getter repeats the findPreference lookup. The !! throws if the key is missing from
     * R.xml.settings or if the getter is called before onCreatePreferences.
     */
    private val enableAlertsPreference
        get() = findPreference<SwitchPreferenceCompat>("enableAlerts")!!

    private val biometricAuthPreference
        get() = findPreference<SwitchPreferenceCompat>("biometricAuth")!!

    private val compactModePreference
        get() = findPreference<SwitchPreferenceCompat>("compactMode")!!

    private val darkModePreference
        get() = findPreference<SwitchPreferenceCompat>("darkMode")!!

    private val dealSettingsPreference
        get() = findPreference<Preference>("dealSettings")!!

    private val enableOrderSummariesPreference
        get() = findPreference<SwitchPreferenceCompat>("enableOrderSummaries")!!

    private val setInitialScreenPreference
        get() = findPreference<Preference>("setInitialScreen")!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before presenter or navigator is touched, because both are lateinit and would
        // throw if read uninitialised.
        AccountsComponentHolder.activityComponentFor(this).injectSettingsFragment(this)

        // Obtained once so the biometric switch always talks to the same fragment
        val fragment = biometricFragment

        // attach immediately calls back into the view setters, which is safe here because
        // super.onCreate has already inflated the preferences.
        presenter.attach(this)

        // Returning true accepts the change, so the switch keeps its new state. The presenter only
        // persists and tracks the value.
        enableAlertsPreference.setOnPreferenceChangeListener { _, newValue ->
            presenter.setNotificationsEnabled(newValue as Boolean)
            true
        }

        setInitialScreenPreference.setOnPreferenceClickListener {
            presenter.onSetInitialScreenClicked()
            true
        }
        dealSettingsPreference.setOnPreferenceClickListener {
            presenter.onDealSettingsClicked()
            true
        }

        enableOrderSummariesPreference.setOnPreferenceChangeListener { _, newValue ->
            presenter.updateOrderSummaries(newValue as Boolean)
            true
        }

        // Unlike the other switches, this goes to the child fragment obtained above rather than to
        // the presenter.
        biometricAuthPreference.setOnPreferenceChangeListener { _, newValue ->
            fragment.onSwitchChanged(newValue as Boolean)
            true
        }
        compactModePreference.setOnPreferenceChangeListener { _, newValue ->
            presenter.setCompactMode(newValue as Boolean)
            true
        }
        darkModePreference.setOnPreferenceChangeListener { _, newValue ->
            presenter.setDarkMode(newValue as Boolean)
            true
        }
    }

    // listView is only available once the preference fragment has created its views.
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
    }

    /**
     * Detaching first clears the view reference and disposes pending subscriptions and delayed
     * actions. Without this, none of them could call into the fragment after it is destroyed.
     */
    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun setEnableAlertsEnabled(enabled: Boolean) {
        enableAlertsPreference.isEnabled = enabled
    }

    override fun setEnableAlertsChecked(checked: Boolean) {
        enableAlertsPreference.isChecked = checked
    }

    /**
     * These two BiometricSwitcherContainer callbacks let the biometric child fragment control
     * whether the switch is usable and what it shows.
     */
    override fun setSwitcherAvailable(available: Boolean) {
        biometricAuthPreference.isEnabled = available
    }

    override fun setSwitcherChecked(checked: Boolean) {
        biometricAuthPreference.isChecked = checked
    }

    override fun setDealSettingsEnabled(enabled: Boolean) {
        dealSettingsPreference.isEnabled = enabled
    }

    override fun openDealSettings() {
        navigator.openDealSettings(requireContext())
    }

    override fun showSetInitialScreenSheet() = SetInitialScreenBottomSheetFragment().showAllowingStateLoss(childFragmentManager, "set initial screen")

    override fun setInitialScreenSummary(resId: Int) {
        setInitialScreenPreference.setSummary(resId)
    }

    override fun setOrderSummariesEnabled(enabled: Boolean) {
        enableOrderSummariesPreference.isEnabled = enabled
    }

    override fun setOrderSummariesChecked(checked: Boolean) {
        enableOrderSummariesPreference.isChecked = checked
    }

    /**
     * A pending value of true disables the switch and false re-enables it. This overrides whatever
     * setOrderSummariesEnabled set earlier, and it is only called while order summaries are being
     * observed.
     */
    override fun setOrderSummariesPending(pending: Boolean) =
        enableOrderSummariesPreference.setEnabled(!pending)

    override fun showServiceConnectionError() {
        SingleActionDialogFragment
            .newInstance(
                ERROR_DIALOG_TAG,
                title = getString(R.string.error),
                message = getString(R.string.error_alert_service_connection_failed),
                positiveButtonText = getString(R.string.ok)
            ).show(childFragmentManager)
    }

    override fun setCompactModeEnabled(enabled: Boolean) {
        compactModePreference.isEnabled = enabled
    }

    override fun setCompactModeChecked(checked: Boolean) {
        compactModePreference.isChecked = checked
    }

    override fun setDarkModeChecked(checked: Boolean) {
        darkModePreference.isChecked = checked
    }

    override fun showNoInternetDialog() {
        SingleActionDialogFragment
            .newInstance(
                NO_INTERNET_DIALOG,
                title = getString(R.string.error_no_internet_connection_title),
                message = getString(R.string.error_no_internet_connection_message),
                positiveButtonText = getString(R.string.ok)
            ).show(childFragmentManager)
    }

    /**
     * Nothing is restarted here directly; the method asks the host BaseActivity to broadcast a
     * theme change. If the host is not a BaseActivity, the call does nothing.
     */
    override fun restartActivity() {
        (activity as? BaseActivity)?.sendThemeChangedBroadcast()
    }
}
