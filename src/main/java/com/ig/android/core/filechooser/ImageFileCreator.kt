package com.ig.android.core.filechooser

import android.content.Context
import java.io.File
import javax.inject.Inject

/**
 * Makes the file a camera photo is written to, in the app's cache so it needs no permission.
 */
class ImageFileCreator @Inject constructor(private val context: Context) {

    fun createImageFile(): File {
        val directory = File(context.cacheDir, IMAGES_DIRECTORY).apply { mkdirs() }
        return File.createTempFile("document_", ".jpg", directory)
    }

    companion object {
        const val IMAGES_DIRECTORY = "images"
    }
}
