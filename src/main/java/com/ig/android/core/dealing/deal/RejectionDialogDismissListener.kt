/*
 * Lets a parent fragment learn when the rejection dialog is dismissed.
 */
package com.ig.android.core.dealing.deal

interface RejectionDialogDismissListener {
    fun onRejectionDismissed()
}
