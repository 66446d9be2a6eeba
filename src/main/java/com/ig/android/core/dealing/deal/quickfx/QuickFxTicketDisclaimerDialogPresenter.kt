/*
 * Sits between the disclaimer dialog and storage: it writes the checkbox state to deal preferences
 * and routes a dismissal back to the given view.
 */
package com.ig.android.core.dealing.deal.quickfx

import com.ig.android.core.dealing.settings.DealPreferencesStorage
import javax.inject.Inject

class QuickFxTicketDisclaimerDialogPresenter @Inject constructor(
    private val preferencesStorage: DealPreferencesStorage
) {

    fun dismissDisclaimer(view: QuickFxTicketDisclaimerDialogView) {
        view.onDisclaimerDismissed()
    }

    fun setDoNotShowAgain(doNotShowAgain: Boolean) {
        preferencesStorage.setQuickFxDisclaimerAccepted(doNotShowAgain)
    }
}
