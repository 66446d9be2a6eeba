package com.ig.android.core.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import java.util.ArrayList

/**
 * @see newInstance
 */
class MultipleOptionsDialogFragment : SingleActionDialogFragment() {
    private var detachableClickListener: DetachableClickListener? = null
    /**
     * Read from arguments on every access, so the list survives recreation; throws if the fragment
     * was not created through newInstance.
     */
    private val options: ArrayList<String> get() = arguments!!.getStringArrayList(KEY_OPTIONS)!!
    private val selectedOptionPosition: Int get() = arguments!!.getInt(KEY_SELECTED_OPTION_POSITION)

    companion object {
        private const val KEY_OPTIONS = "options"
        private const val KEY_SELECTED_OPTION_POSITION = "selected_option_position"

        /**
         * Creates a new instance of MultipleOptionsDialogFragment.
         *
         * @param tag Tag of the dialog.
         * @param title Dialog title.
         * @param positiveButtonText Positive button text.
         * @param options List of options to choose from.
         * @param selectedOptionPosition Position of the selected option.
         * @return MultipleOptionsDialogFragment instance.
         */
        fun newInstance(
            tag: String,
            title: String,
            positiveButtonText: String,
            options: List<String>,
            selectedOptionPosition: Int
        ): MultipleOptionsDialogFragment =
            MultipleOptionsDialogFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones SingleActionDialogFragment reads for tag,
                    // title, positive button text and extras.
                    putString("tag_action_dialog_fragment", tag)
                    putString("title", title)
                    putString("positive_button", positiveButtonText)
                    putBundle("extras", Bundle.EMPTY)
                    putStringArrayList(KEY_OPTIONS, ArrayList(options))
                    putInt(KEY_SELECTED_OPTION_POSITION, selectedOptionPosition)
                }
            }
    }

    override fun createBuilder(): AlertDialog.Builder =
        DialogInterface.OnClickListener { _, position ->
            val listener = parentFragment as MultipleOptionsDialogListener
            listener.onOptionSelected(position)
            dismiss()
        }.let {
            // Wrapped so the listener can be detached from the dialog, keeping the dialog from
            // holding this fragment after it goes away.
            detachableClickListener = DetachableClickListener(it)
            super.createBuilder().setSingleChoiceItems(
                options.toTypedArray(),
                selectedOptionPosition,
                detachableClickListener
            )
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)
            .also {
                // Null only if buildDialog did not run before this point; the wrapper needs the
                // built dialog to attach to.
                detachableClickListener?.attachToDialog(it)
            }
}
