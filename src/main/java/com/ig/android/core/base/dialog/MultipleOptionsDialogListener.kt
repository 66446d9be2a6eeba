package com.ig.android.core.base.dialog

/**
 * Implemented by the parent fragment of [MultipleOptionsDialogFragment], which receives
 * the position of the selected option.
 */
interface MultipleOptionsDialogListener {
    /**
     * Position is the index into the options passed to newInstance, starting at zero.
     */
    fun onOptionSelected(position: Int)
}
