package com.ig.android.core.filechooser

/**
 * Implemented by the components of screens that host a FileChooserFragment.
 */
interface FileChooserComponent {
    fun inject(fragment: FileChooserFragment)
}
