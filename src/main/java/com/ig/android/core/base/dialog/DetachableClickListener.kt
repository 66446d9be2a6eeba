package com.ig.android.core.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewTreeObserver

/**
 * Forwards clicks to the wrapped listener until the dialog's window goes away, then drops it, so a
 * dialog kept alive by the system does not hold the fragment that built it.
 */
class DetachableClickListener(private var delegate: DialogInterface.OnClickListener?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        delegate?.onClick(dialog, which)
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
