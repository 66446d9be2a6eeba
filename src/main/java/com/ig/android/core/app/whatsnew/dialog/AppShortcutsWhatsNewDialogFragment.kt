/*
 * Shows a "what's new" alert dialog with a title, an inflated content layout and one positive
 * button. The companion show creates a new instance and shows it under a fixed tag through
 * showAllowingStateLoss, and onCreateDialog builds the AlertDialog.
 */
package com.ig.android.core.app.whatsnew.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.app.R
import com.ig.android.core.base.dialog.showAllowingStateLoss

class AppShortcutsWhatsNewDialogFragment : DialogFragment() {
    companion object {
        private const val TAG = "app_shortcuts_whats_new_dialog_tag"

        fun show(fragmentManager: FragmentManager) {
            AppShortcutsWhatsNewDialogFragment().showAllowingStateLoss(fragmentManager, TAG)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = LayoutInflater
                .from(context)
                .inflate(R.layout.fragment_app_shortcuts_whats_new, null)

        // Blocks cancelling with back; together with setCanceledOnTouchOutside(false) below, the
        // positive button is the way to close the dialog.
        isCancelable = false

        val dialog: AlertDialog = AlertDialog.Builder(requireActivity())
                .setTitle(getString(R.string.whats_new_title))
                .setPositiveButton(R.string.got_it, null)
                .setView(contentView)
                .create()

        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
