/*
 * What the what's-new controller needs from its host: showing the dialog and reporting whether a
 * dialog is already up.
 */
package com.ig.android.core.app.whatsnew

internal interface WhatsNewView {
    fun showWhatsNewDialog()

    fun isDialogShowing(): Boolean
}
