/*
 * Builds a one-line summary from two resolved strings joined by a space; for example showOption
 * true and forceOpenDefault false gives the show-option text followed by the net-off-is-default
 * text.
 */
package com.ig.android.core.dealing.settings.presentation

import com.ig.android.core.dealing.R
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class NetOffForceOpenSummaryResolver @Inject constructor(private val stringResolver: StringResolver) {

    fun resolveSummary(showOption: Boolean, forceOpenDefault: Boolean): String {
        val messageId = if (showOption) R.string.deal_settings_show_option else R.string.deal_settings_not_show_option
        val defaultId = if (forceOpenDefault) R.string.deal_settings_force_open_is_default else R.string.deal_settings_net_off_is_default
        return "${stringResolver.getString(messageId)} ${stringResolver.getString(defaultId)}"
    }
}
