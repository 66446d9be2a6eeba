package com.ig.android.core.base.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.R
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.base.toSpannableWithAllLinks

/**
 * Like show(), but does not throw when the host's state has already been saved; the dialog is
 * then lost on restore.
 */
fun DialogFragment.showAllowingStateLoss(manager: FragmentManager, tag: String?) {
    manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
}

/**
 * Like showNow(), but does not throw when the host's state has already been saved.
 */
fun DialogFragment.showNowAllowingStateLoss(manager: FragmentManager, tag: String?) {
    manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
}

/**
 * The message, a blank line, then the warning in the theme's error colour.
 */
fun buildMessageWithWarning(context: Context, @StringRes messageId: Int, @StringRes warningId: Int): CharSequence {
    val warning = context.getString(warningId)
    return SpannableStringBuilder(context.getString(messageId))
        .append("\n\n")
        .append(warning, ForegroundColorSpan(context.getColorFromAttribute(R.attr.colorError)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * With linkify, web addresses, e-mails and phone numbers in the message become links.
 */
fun formatDialogMessage(message: CharSequence, linkify: Boolean): CharSequence =
    if (linkify) message.toSpannableWithAllLinks() else message

internal fun showDialog(dialog: DialogFragment, manager: FragmentManager, tag: String) {
    dialog.show(manager, tag)
}

/**
 * Shows the dialog unless one with the same tag is already there.
 */
internal fun showIfNeeded(dialog: DialogFragment, manager: FragmentManager, tag: String) {
    if (manager.findFragmentByTag(tag) == null) {
        dialog.show(manager, tag)
    }
}

internal fun showDialogNow(dialog: DialogFragment, manager: FragmentManager, tag: String) {
    dialog.showNow(manager, tag)
}
