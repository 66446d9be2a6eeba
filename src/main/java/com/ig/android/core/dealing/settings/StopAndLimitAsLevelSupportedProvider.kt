/*
 * Reports whether stops and limits can be entered as levels: only when the new deal ticket flag is
 * on and isFxoOrFxc returns true.
 */
package com.ig.android.core.dealing.settings

import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.dealing.DealingDevelopmentPreferences
import javax.inject.Inject

class StopAndLimitAsLevelSupportedProvider @Inject constructor(
  private val localeProvider: LocaleProvider,
  private val dealingDevelopmentPreferences: DealingDevelopmentPreferences
) {
  val isSupported: Boolean
    get() = dealingDevelopmentPreferences.isNewDealTicketEnabled && localeProvider.isFxoOrFxc()
}
