package com.ig.android.core.filechooser

import android.content.Intent

/**
 * The chooser fragment as its presenter sees it.
 */
interface FileChooserView {
    fun startChooser(intent: Intent)
    fun dismiss()
}
