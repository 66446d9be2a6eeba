/*
 * A static preference screen loaded only from the mtf_deal_settings XML, with no presenter,
 * listeners or injection.
 */
package com.ig.android.core.dealing.settings.presentation

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.ig.android.core.dealing.R

class MtfDealSettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.mtf_deal_settings)
    }
}
