/*
 * Shows a one-button alert dialog whose title, message, button text, icon, linking mode and extras
 * live in the fragment arguments, so the dialog can be rebuilt from them. newInstance writes those
 * keys, the delegate properties read them back, and onCreateDialog builds the dialog through
 * createBuilder, which calls the overridable setupMessage and setupButtons. Confirm, cancel and
 * link clicks go to the parent fragment if it implements the matching interface, otherwise to the
 * activity.
 */
package com.ig.android.core.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.FragmentArgsDelegate
import com.ig.android.core.base.makeLinksClickable
import com.ig.android.core.base.toSpannableWithAllLinks

open class SingleActionDialogFragment : DialogFragment() {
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
                @DrawableRes iconId: Int? = null
        ) = SingleActionDialogFragment().apply {
            // Copies any existing arguments and then adds these keys, which must match the keys
            // the delegate properties below read.
            arguments = Bundle(arguments ?: Bundle.EMPTY).apply {
                putString("tag_action_dialog_fragment", tag)
                putString("title", title)
                putCharSequence("message", message)
                putString("positive_button", positiveButtonText)
                putParcelable("linking", linking)
                // -1 means no icon; createBuilder calls setIcon only when the value differs from
                // -1.
                putInt("icon_id", iconId ?: -1)
                putBundle("extras", extras)
            }
            // Defaults to false, so unless the caller opts in, the user cannot cancel the dialog
            // and onCancel does not run.
            this.isCancelable = isCancelable
        }
    }

    private val title by FragmentArgsDelegate.create { getString("title")!! }
    private val linking by FragmentArgsDelegate.create { getParcelable<Linking>("linking") ?: Linking.WithLinkifying.Regular }
    private val positiveButtonText by FragmentArgsDelegate.create { getString("positive_button")!! }
    private val iconId by FragmentArgsDelegate.create { getInt("icon_id") }

    protected val extras by FragmentArgsDelegate.create { getBundle("extras")!! }
    val dialogTag by FragmentArgsDelegate.create { getString("tag_action_dialog_fragment")!! }

    private var clickListener: DetachableClickListener? = null
    /**
     * The cast to AlertDialog holds because onCreateDialog always creates the dialog from an
     * AlertDialog.Builder; if no message view exists, the safe call skips the link setup.
     */
    private var showListener: DetachableOnShowListener? = DetachableOnShowListener(DialogInterface.OnShowListener { di ->
        if (linking is Linking.WithLinkifying) {
            (di as AlertDialog).findViewById<TextView>(android.R.id.message)?.makeLinksClickable()
        }
    })

    fun show(manager: FragmentManager) = showDialog(this, manager, dialogTag)

    fun replace(manager: FragmentManager) = showIfNeeded(this, manager, dialogTag)

    fun showNow(manager: FragmentManager) = showDialogNow(this, manager, dialogTag)

    /**
     * createBuilder must run first, because setupButtons assigns clickListener during it;
     * otherwise clickListener would still be null here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createBuilder().create().apply {
        setOnShowListener(showListener)
        clickListener?.attachToDialog(this)
        showListener?.attachToDialog(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only a cancel reports onDismissed; the confirm button calls dismiss(), which does not go
        // through onCancel, so a confirm does not also report a dismissal.
        findListener()?.onDismissed(dialogTag, extras)
    }

    protected open fun createBuilder(): AlertDialog.Builder = AlertDialog.Builder(activity!!)
            .setTitle(title)
            .apply { setupMessage(this) }
            .also { builder -> setupButtons(builder) }
            .apply { if (iconId != -1) setIcon(iconId) }

    /**
     * The parent fragment wins over the activity; if neither implements Listener, callbacks are
     * dropped.
     */
    protected open fun findListener() = parentFragment as? Listener ?: activity as? Listener

    protected open fun setupButtons(alertBuilder: AlertDialog.Builder) {
        clickListener = DetachableClickListener(DialogInterface.OnClickListener { di, _ ->
            findListener()?.onConfirm(dialogTag, extras)
            dismiss()
        }).also { listener -> alertBuilder.setPositiveButton(positiveButtonText, listener) }
    }

    protected open fun setupMessage(alertBuilder: AlertDialog.Builder) {
        // A missing message reads as empty, and the early return then leaves the builder with no
        // message at all.
        val message = arguments!!.getCharSequence("message", "")
        if (message.isEmpty()) return

        // For example, the message "Read terms now" with clickableMessage "terms" gets a span over
        // indices 5 to 10; any other linking kind passes the text through unchanged.
        val messageForSet = when (linking) {
            is Linking.WithLinkifying.CustomClickableMessage -> message.linkify((linking as Linking.WithLinkifying.CustomClickableMessage).clickableMessage)
            Linking.WithLinkifying.Regular -> message.toSpannableWithAllLinks()
            else -> message
        }

        alertBuilder.setMessage(messageForSet)
    }

    interface Listener {
        fun onDismissed(tag: String, extras: Bundle) {}
        fun onConfirm(dialogTag: String, extras: Bundle) {}
    }

    interface LinkClickListener {
        fun onLinkClick(link: String)
    }

    private fun findLinkClickListener() = parentFragment as? LinkClickListener ?: activity as? LinkClickListener

    // Makes the first occurrence of linkText clickable.
    private fun CharSequence.linkify(linkText: String): CharSequence {
        val start = indexOf(linkText)
        // The end index is exclusive, so the span covers exactly linkText.length characters.
        val end = start + linkText.length
        val clickableSpan = MessageClickSpan(linkText)
        val message = SpannableString(this)
        message.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return message
    }

    private inner class MessageClickSpan(private val clickableMessage: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Closes the dialog before notifying, and passes the link's display text rather than a
            // URL.
            dismiss()
            findLinkClickListener()?.onLinkClick(clickableMessage)
        }
    }
}
