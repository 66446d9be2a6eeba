/*
 * Callback the presenter uses to tell the dialog that the disclaimer was cancelled.
 */
package com.ig.android.core.dealing.deal.quickfx

interface QuickFxTicketDisclaimerDialogView {

    fun onDisclaimerDismissed()
}
