package com.ig.android.core.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewTreeObserver

/**
 * Forwards the show event to the wrapped listener until the dialog's window goes away, then drops
 * it.
 */
class DetachableOnShowListener(private var delegate: DialogInterface.OnShowListener?) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        delegate?.onShow(dialog)
    }

    fun attachToDialog(dialog: Dialog) {
        dialog.window!!.decorView.viewTreeObserver.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
            override fun onWindowAttached() {}

            override fun onWindowDetached() {
                delegate = null
            }
        })
    }
}
