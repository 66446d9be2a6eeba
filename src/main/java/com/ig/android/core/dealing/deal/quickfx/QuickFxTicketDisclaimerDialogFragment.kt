/*
 * Shows a non-cancelable disclaimer dialog with a do-not-show-again checkbox inside a parent that
 * must be a QuickFxParentFragment. Before building, the dialog gets its presenter from the
 * parent's component. OK passes the checkbox state to the presenter for storage. Cancel goes
 * through the presenter back to this view, which asks the parent to close the deal screen.
 */
package com.ig.android.core.dealing.deal.quickfx

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.base.dialog.showNowAllowingStateLoss
import com.ig.android.core.dealing.R
import javax.inject.Inject

class QuickFxTicketDisclaimerDialogFragment : DialogFragment(), QuickFxTicketDisclaimerDialogView {

    @Inject
    lateinit var presenter: QuickFxTicketDisclaimerDialogPresenter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection must run before the buttons are built, because both click listeners call
        // presenter.
        injectParentDependencies()
        return buildDisclaimerDialog().create()
    }

    private fun injectParentDependencies() {
        // Precondition: the parent fragment must be a QuickFxParentFragment, otherwise this cast
        // throws.
        val parentFragment = parentFragment as QuickFxParentFragment
        parentFragment.getComponent().injectDisclaimerDialogFragment(this)
    }

    override fun onDisclaimerDismissed() {
        val parentFragment = parentFragment as QuickFxParentFragment
        parentFragment.closeDealScreen()
    }

    private fun isDoNotShowAgainChecked(): Boolean {
        // Reads from the dialog's inflated view, so it only works while the dialog exists, as it
        // does inside the OK click.
        val checkBox = dialog!!.findViewById<AppCompatCheckBox>(R.id.do_not_show_again)
        return checkBox.isChecked
    }

    private fun buildDisclaimerDialog(): AlertDialog.Builder {
        return AlertDialog.Builder(requireContext())
                .setTitle(R.string.quick_fx_disclaimer_title)
                .setPositiveButton(R.string.ok) { _, _ -> presenter.setDoNotShowAgain(isDoNotShowAgainChecked()) }
                .setNegativeButton(R.string.cancel) { _, _ -> presenter.dismissDisclaimer(this) }
                .setView(LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_do_not_show_again, null))
    }

    fun show(manager: FragmentManager) {
        // Showing is skipped when a fragment with this tag is already present, so repeated calls
        // give a single dialog.
        if (!manager.hasFragmentByTag(TAG)) {
            showNowAllowingStateLoss(manager, TAG)
        }
    }

    companion object {
        private const val TAG = "quick_fx_disclaimer"

        fun newInstance(): QuickFxTicketDisclaimerDialogFragment {
            return QuickFxTicketDisclaimerDialogFragment().apply { isCancelable = false }
        }
    }
}
