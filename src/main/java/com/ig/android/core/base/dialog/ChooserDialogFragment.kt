/*
 * newInstance stores the title and the options, with the decline option appended, in the
 * arguments. The dialog is rebuilt from those arguments, so it survives recreation. The listener
 * is looked up on every click or cancel instead of being stored, so it reaches whichever host
 * exists at that moment.
 */
package com.ig.android.core.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Lists the options followed by a final "decline" option; the position picked goes to the
 * [ChooserListener] host (parent fragment first, then activity) with the dialog's tag.
 */
class ChooserDialogFragment : DialogFragment() {
    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_OPTIONS = "options"

        fun newInstance(title: String, options: Array<String>, declineOption: String) =
            ChooserDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    // The decline option is last, so its position equals options.size; with two
                    // options, decline arrives as 2.
                    putStringArray(KEY_OPTIONS, options + declineOption)
                }
            }
    }

    /**
     * A parent fragment that implements ChooserListener wins over the activity; if neither does,
     * results are dropped.
     */
    private fun findListener() = parentFragment as? ChooserListener ?: activity as? ChooserListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(requireArguments().getString(KEY_TITLE))
            .setItems(requireArguments().getStringArray(KEY_OPTIONS)) { _, which ->
                findListener()?.onDialogResult(tag, which)
            }
            .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back or a touch outside the dialog reports onCancelled with no position, which is
        // different from picking the decline option.
        findListener()?.onCancelled(tag)
    }
}
