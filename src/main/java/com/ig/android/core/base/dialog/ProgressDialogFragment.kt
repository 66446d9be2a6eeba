/*
 * Keeps one progress dialog per fragment manager under a fixed tag. show first dismisses any
 * dialog found under that tag, then adds a new one whose message resource and flag are stored in
 * its arguments. onCreateDialog reads those arguments back, so a recreated fragment rebuilds the
 * same dialog. Both show and dismiss allow state loss, so they can run after the host has saved
 * its state.
 */
package com.ig.android.core.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.R

class ProgressDialogFragment : DialogFragment() {
    companion object {
        private const val PROGRESS_DIALOG_TAG = "progress_dialog"
        private const val KEY_MESSAGE = "message"
        private const val KEY_INDETERMINATE = "indeterminate"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, @StringRes messageId: Int) {
            show(fragmentManager, messageId, false)
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, @StringRes messageId: Int, indeterminate: Boolean) {
            dismiss(fragmentManager)

            newInstance(messageId, indeterminate).showAllowingStateLoss(
                fragmentManager, PROGRESS_DIALOG_TAG
            )
        }

        @JvmStatic
        fun dismiss(fragmentManager: FragmentManager) {
            findProgressDialog(fragmentManager)?.dismissAllowingStateLoss()
        }

        /**
         * Returns null when nothing is under the tag or the fragment there is of another type, and
         * dismiss then does nothing.
         */
        private fun findProgressDialog(fragmentManager: FragmentManager): ProgressDialogFragment? =
            fragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? ProgressDialogFragment

        private fun newInstance(@StringRes messageId: Int, indeterminate: Boolean) =
            ProgressDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_MESSAGE, messageId)
                    putBoolean(KEY_INDETERMINATE, indeterminate)
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The indeterminate flag also sets cancelability: indeterminate dialogs can be cancelled
        // by the user and the others cannot. A missing flag reads as false.
        isCancelable = arguments!!.getBoolean(KEY_INDETERMINATE, false)
        val dialogView = View.inflate(context, R.layout.progress_dialog_layout, null)
        dialogView.findViewById<TextView>(R.id.message).text = getString(arguments!!.getInt(KEY_MESSAGE))
        return AlertDialog.Builder(activity!!)
            .setView(dialogView)
            .create()
    }
}
