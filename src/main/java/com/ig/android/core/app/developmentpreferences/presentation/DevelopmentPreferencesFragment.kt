/*
 * Starts from an empty preference screen and lets the presenter fill it: once injected in
 * onActivityCreated, attachView calls the show methods, each adding preferences to the screen, and
 * switch or URL edits go back to the presenter, which stores them. The presenter is detached in
 * onDestroyView.
 */
package com.ig.android.core.app.developmentpreferences.presentation

import android.os.Bundle
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.ig.android.core.app.IgApplication
import com.ig.android.core.app.R
import com.ig.android.core.app.developmentpreferences.DevelopmentPreferences
import com.ig.android.core.base.BaseActivity
import javax.inject.Inject

/**
 * Lists the development switches; the preferences are built in code, one per switch.
 */
class DevelopmentPreferencesFragment : PreferenceFragmentCompat(), DevelopmentPreferencesView {

    @Inject
    lateinit var presenter: DevelopmentPreferencesPresenter

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(requireContext())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection happens here, after onCreatePreferences, so the presenter is not yet available
        // while the empty screen is created.
        IgApplication.component().inject(this)
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showBuildInfo(buildInfo: String) {
        preferenceScreen.addPreference(Preference(requireContext()).apply {
            key = BUILD_INFO_KEY
            setTitle(R.string.development_preferences_build)
            summary = buildInfo
        })
    }

    override fun showSwitches(switches: Map<DevelopmentPreferences.Key, Boolean>, editable: Boolean) {
        switches.forEach { (switchKey, checked) ->
            preferenceScreen.addPreference(SwitchPreferenceCompat(requireContext()).apply {
                // Not persisted by the preference itself: the presenter stores the value.
                isPersistent = false
                key = switchKey.key
                // The title comes from the enum name, for example HIGH_CONTRAST becomes
                // high_contrast, then high contrast, then High contrast.
                title = switchKey.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
                isChecked = checked
                // In a non-debug build editable is false, so every switch is shown but cannot be
                // toggled.
                isEnabled = editable
                setOnPreferenceChangeListener { _, newValue ->
                    presenter.onSwitchChanged(switchKey, newValue as Boolean)
                    // Returning true accepts the change, so the switch shows the new state.
                    true
                }
            })
        }
    }

    override fun showDebugServerUrl(url: String) {
        preferenceScreen.addPreference(EditTextPreference(requireContext()).apply {
            isPersistent = false
            key = DevelopmentPreferences.Key.DEBUG_SERVER_URL.key
            setTitle(R.string.development_preferences_debug_server_url)
            text = url
            summary = url
            setOnPreferenceChangeListener { preference, newValue ->
                presenter.onDebugServerUrlChanged(newValue as String)
                // The summary was set by hand from the URL, so it is updated by hand to follow the
                // edit.
                preference.summary = newValue
                true
            }
        })
    }

    /**
     * Does nothing if the fragment is no longer attached or its activity is not a BaseActivity,
     * since the as? cast then yields null.
     */
    override fun restartForTheme() {
        (activity as? BaseActivity)?.sendThemeChangedBroadcast()
    }

    private companion object {
        const val BUILD_INFO_KEY = "dev_build_info"
    }
}
