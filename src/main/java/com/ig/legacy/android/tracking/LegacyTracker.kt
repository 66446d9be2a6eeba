/*
 * Reports whether a file upload succeeded or failed, with category, label, file and size.
 */
package com.ig.legacy.android.tracking

import java.io.File

interface LegacyTracker {
    fun uploadFileSucceeded(category: String, label: String, file: File, size: String)
    fun uploadFileFailed(category: String, label: String, file: File, size: String)
}
