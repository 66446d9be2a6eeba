package com.ig.android.core.filechooser

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Joins a screen that wants a file (a web form, a document upload) with the FileChooserFragment
 * that lets the user pick or photograph one. One controller serves one screen's component.
 */
class FileChooserController {

    private val chooserRequests = PublishSubject.create<Unit>()
    private var callback: ((Uri?) -> Unit)? = null

    /**
     * Whether the chooser fragment goes away after delivering a file; a screen asking for several
     * files keeps it.
     */
    private var dismissAfterResult: Boolean = true

    fun setShouldDismiss(shouldDismiss: Boolean) {
        dismissAfterResult = shouldDismiss
    }

    fun shouldDismiss(): Boolean = dismissAfterResult

    /**
     * The callback gets the chosen file, or null when the user backs out.
     */
    fun registerCallback(callback: (Uri?) -> Unit) {
        this.callback = callback
    }

    fun showChooser() = chooserRequests.onNext(Unit)

    fun observeChooserRequests(): Observable<Unit> = chooserRequests

    fun deliver(uri: Uri?) {
        callback?.invoke(uri)
    }
}
