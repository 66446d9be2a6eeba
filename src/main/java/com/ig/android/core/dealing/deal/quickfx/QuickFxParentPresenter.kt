/*
 * Shows the disclaimer only while the stored preference says it is not accepted, and records a
 * tracking event on every attach.
 */
package com.ig.android.core.dealing.deal.quickfx

import com.ig.android.core.dealing.settings.DealPreferencesStorage
import com.ig.android.core.dealing.tracker.DealingTracker
import javax.inject.Inject

class QuickFxParentPresenter @Inject constructor(
    private val preferencesStorage: DealPreferencesStorage,
    private val dealingTracker: DealingTracker
) {
    fun attach(view: QuickFxParentView) {
        if (!preferencesStorage.isQuickFxDisclaimerAccepted) {
            view.showDisclaimer()
        }
        dealingTracker.trackQuickFxTicket()
    }
}
