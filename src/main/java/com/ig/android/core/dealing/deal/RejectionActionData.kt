/*
 * Labels for a rejection dialog's two buttons, and the action the positive button runs.
 */
package com.ig.android.core.dealing.deal

import androidx.fragment.app.FragmentActivity

internal data class RejectionActionData(
    val positiveText: String,
    val negativeText: String,
    val command: (FragmentActivity) -> Unit,
)
