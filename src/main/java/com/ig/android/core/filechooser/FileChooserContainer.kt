package com.ig.android.core.filechooser

/**
 * The fragment or activity that hosts a FileChooserFragment hands it the component to inject from.
 */
interface FileChooserContainer {
    fun getFileChooserComponent(): FileChooserComponent
}
