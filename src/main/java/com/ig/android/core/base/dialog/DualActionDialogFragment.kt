/*
 * Adds a negative button to SingleActionDialogFragment. A tap on it reports onNegativeClick to
 * whatever findListener returns, if that implements this Listener, and then dismisses the dialog.
 * newInstance stores every setting in the fragment arguments, and the negative button text is read
 * back from them lazily. onCreateDialog attaches the negative DetachableClickListener, if one
 * exists by then, to the dialog the superclass builds.
 */
package com.ig.android.core.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.ig.android.core.base.FragmentArgsDelegate

/**
 * A [SingleActionDialogFragment] with a second, negative button.
 */
open class DualActionDialogFragment : SingleActionDialogFragment() {
    companion object {

        @JvmOverloads
        fun newInstance(
                tag: String,
                title: String,
                message: CharSequence? = null,
                linking: Linking = Linking.WithLinkifying.Regular,
                isCancelable: Boolean = false,
                extras: Bundle = Bundle.EMPTY,
                positiveButtonText: String,
                negativeButtonText: String
        ) = DualActionDialogFragment().apply {
            // The same keys SingleActionDialogFragment reads, plus the negative button text.
            arguments = Bundle().apply {
                putString("tag_action_dialog_fragment", tag)
                putString("title", title)
                putCharSequence("message", message)
                putString("positive_button", positiveButtonText)
                putString("negative_button", negativeButtonText)
                putParcelable("linking", linking)
                putInt("icon_id", -1)
                putBundle("extras", extras)
            }
            // Cancelability is set on the fragment itself, not in the arguments. With the default
            // false, neither back nor a tap outside closes the dialog.
            this.isCancelable = isCancelable
        }
    }

    /**
     * Because of the !!, a fragment whose arguments lack negative_button throws when this text is
     * first read, in setupButtons.
     */
    private val negativeButtonText by FragmentArgsDelegate.create { getString("negative_button")!! }

    private var negativeClickListener: DetachableClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { negativeClickListener?.attachToDialog(it) }

    override fun setupButtons(alertBuilder: AlertDialog.Builder) {
        super.setupButtons(alertBuilder)
        // A host that does not implement DualActionDialogFragment.Listener gets no callback, but
        // the dialog still dismisses.
        negativeClickListener = DetachableClickListener(DialogInterface.OnClickListener { _, _ ->
            (findListener() as? Listener)?.onNegativeClick(dialogTag, extras)
            dismiss()
        }).also { listener -> alertBuilder.setNegativeButton(negativeButtonText, listener) }
    }

    /**
     * Every callback has an empty default, so a host overrides only the ones it needs.
     */
    interface Listener : SingleActionDialogFragment.Listener {
        override fun onDismissed(tag: String, extras: Bundle) {}

        fun onNegativeClick(dialogTag: String, extras: Bundle) {}
    }
}
