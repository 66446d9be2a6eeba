/*
 * Shows a confirmation dialog whose OK button calls logouter.logout() and whose Cancel button does
 * nothing beyond the dialog's own dismissal. The companion show() creates the fragment and adds
 * it. onCreate then injects logouter from the activity's login component, and this has to happen
 * before onCreateDialog builds the buttons that use it.
 */
package com.ig.android.core.session.presentation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ig.android.core.base.dialog.showAllowingStateLoss
import com.ig.android.core.session.Logouter
import com.ig.android.core.session.R
import com.ig.android.core.session.di.LoginComponent
import com.ig.android.core.session.di.LoginComponentHolder
import javax.inject.Inject

class LogoutDialogFragment : DialogFragment() {

    @Inject
    lateinit var logouter: Logouter

    /**
     * Resolved again on each access; activity!! throws if the fragment is not attached to an
     * activity.
     */
    private val loginComponent: LoginComponent
        get() = LoginComponentHolder.getComponent(activity!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginComponent.inject(this)
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog = AlertDialog
        .Builder(context!!)
        .setTitle(
            getString(R.string.logout_confirm_title, getString(R.string.app_name))
        )
        .setPositiveButton(R.string.ok) { _, _ -> logouter.logout() }
        .setNegativeButton(R.string.cancel, NoOpClickListener)
        .create()

    /**
     * A single shared object, so no new listener is allocated for each dialog.
     */
    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(
            di: DialogInterface,
            i: Int
        ) = Unit
    }

    companion object {

        fun show(activity: FragmentActivity) {
            LogoutDialogFragment().showAllowingStateLoss(activity.supportFragmentManager, DIALOG_TAG)
        }

        private const val DIALOG_TAG = "logout_dialog"
    }
}
