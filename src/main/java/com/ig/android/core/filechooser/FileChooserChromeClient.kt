package com.ig.android.core.filechooser

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import javax.inject.Inject

/**
 * Lets a web form's file input use the app's file chooser.
 */
class FileChooserChromeClient @Inject constructor(
    private val controller: FileChooserController
) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // The web page needs an answer for every request, null when the user backs out.
        controller.registerCallback { uri -> filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) }) }
        controller.showChooser()
        return true
    }
}
