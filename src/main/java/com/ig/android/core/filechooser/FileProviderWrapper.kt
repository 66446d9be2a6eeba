package com.ig.android.core.filechooser

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.ig.android.core.base.BuildConfigWrapper
import java.io.File
import javax.inject.Inject

/**
 * Shares the app's own files with the camera through the app's FileProvider.
 */
class FileProviderWrapper @Inject constructor(
    private val context: Context,
    private val buildConfigWrapper: BuildConfigWrapper
) {
    fun getUriForFile(file: File): Uri =
        FileProvider.getUriForFile(context, "${buildConfigWrapper.applicationId}.fileprovider", file)
}
