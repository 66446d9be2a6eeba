package com.ig.android.core.base.dialog

/**
 * Hears which option of a [ChooserDialogFragment] was picked, or that it was cancelled.
 */
interface ChooserListener {
    fun onDialogResult(dialogTag: String?, action: Int)

    fun onCancelled(dialogTag: String?)
}
