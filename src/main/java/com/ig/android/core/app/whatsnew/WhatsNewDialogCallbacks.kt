/*
 * Ties the what's-new controller to an activity's lifecycle. After start registers it, each resume
 * asks the controller whether to show the dialog, and each pause cancels any check still pending,
 * so the dialog is not shown while the activity is paused.
 */
package com.ig.android.core.app.whatsnew

import com.ig.android.core.app.whatsnew.dialog.AppShortcutsWhatsNewDialogFragment
import com.ig.android.core.base.ActivityCallbacks
import com.ig.android.core.base.BaseActivity
import com.zenmeria.onboarding.isDialogShown

internal class WhatsNewDialogCallbacks(
        private val activity: BaseActivity,
        private val controller: WhatsNewLauncherController
) : ActivityCallbacks, WhatsNewView {

    override fun onPause() {

        controller.cancelSubscription()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        controller.maybeShow(this@WhatsNewDialogCallbacks)
    }

    override fun showWhatsNewDialog() {
        AppShortcutsWhatsNewDialogFragment.show(
            activity.supportFragmentManager
        )
    }

    /**
     * Lets the controller skip showing when a dialog is already shown on the activity.
     */
    override fun isDialogShowing() = activity.isDialogShown()

    fun start() {
        activity.addActivityCallback(this)
    }
}
