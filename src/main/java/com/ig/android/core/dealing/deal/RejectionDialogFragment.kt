/*
 * Shows a non-cancellable alert dialog for a rejected deal. Its title, message, icon and rejection
 * reason travel in the arguments bundle written by newInstance and are read back through
 * FragmentArgsDelegate readers. onCreateDialog first injects the action provider from the host
 * activity, then builds the dialog. The reason decides between reason-specific buttons and a
 * single OK. On dismiss, a parent fragment that implements RejectionDialogDismissListener is
 * notified.
 */
package com.ig.android.core.dealing.deal

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ig.android.core.base.FragmentArgsDelegate
import com.ig.android.core.base.dialog.formatDialogMessage
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.DealingComponentContainer
import javax.inject.Inject

class RejectionDialogFragment : DialogFragment() {
    @Inject
    internal lateinit var dataProvider: RejectionActionDataProvider

    /**
     * Each value is read from the arguments bundle through its reader object, so the bundle must
     * hold every key that newInstance writes.
     */
    private val title by FragmentArgsDelegate(TitleReader)
    private val message by FragmentArgsDelegate(MessageReader)
    private val iconId by FragmentArgsDelegate(IconIdReader)
    private val rejectionReason by FragmentArgsDelegate(RejectionReasonReader)

    private fun createDialog(): AlertDialog {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(title)
        builder.setMessage(formatDialogMessage(message, false))

        // A non-null result adds the reason's buttons; the negative button gets no listener, so it
        // only closes the dialog.
        val actionData = dataProvider.createActionData(rejectionReason)
        if (actionData != null) {
            builder.setPositiveButton(actionData.positiveText) { _, _ ->
                actionData.command(activity!!)
            }
            if (builder.setNegativeButton(actionData.negativeText, null) == null) {
                builder.setPositiveButton(R.string.ok, null)
            }
        } else {
            builder.setPositiveButton(R.string.ok, null)
        }

        // -1 is the value newInstance stores when no icon was given, so the icon is set only for a
        // real drawable id.
        if (iconId != -1) {
            builder.setIcon(iconId)
        }
        return builder.create()
    }

    private fun injectDependencies() {
        (activity as DealingComponentContainer).run {
            dealingEventsInjector().inject(this@RejectionDialogFragment)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection must come before createDialog, because createDialog reads the lateinit
        // dataProvider.
        injectDependencies()
        // Back presses and outside taps do not close the dialog, so the user has to press a
        // button.
        isCancelable = false
        return createDialog()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only a parent fragment that implements the listener is told; otherwise the safe cast
        // yields null and nothing happens.
        super.onDismiss(dialog)
        (parentFragment as? RejectionDialogDismissListener)?.onRejectionDismissed()
    }

    companion object {

        fun newInstance(
            title: String,
            message: CharSequence,
            @DrawableRes iconId: Int?,
            rejectionReason: String,
        ): RejectionDialogFragment {
            val fragment = RejectionDialogFragment()
            // A new fragment has no arguments yet, so this starts from an empty copy.
            val args = Bundle(fragment.arguments ?: Bundle.EMPTY)
            args.putString("title", title)
            args.putCharSequence("message", message)
            args.putInt("icon_id", iconId ?: -1)
            args.putString("rejection_reason", rejectionReason)
            fragment.arguments = args
            return fragment
        }
    }

    private object TitleReader : (Bundle) -> String {
        override fun invoke(bundle: Bundle): String {
            // !! throws if the arguments lack this key, for example when the fragment was not
            // created through newInstance.
            return bundle.getString("title")!!
        }
    }

    private object MessageReader : (Bundle) -> CharSequence {
        override fun invoke(bundle: Bundle): CharSequence {
            return bundle.getCharSequence("message")!!
        }
    }

    private object IconIdReader : (Bundle) -> Int {
        override fun invoke(bundle: Bundle): Int {
            // getInt returns 0 when the key is missing.
            return bundle.getInt("icon_id")
        }
    }

    private object RejectionReasonReader : (Bundle) -> String {
        override fun invoke(bundle: Bundle): String {
            return bundle.getString("rejection_reason")!!
        }
    }
}
