package com.ig.android.core.filechooser

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Offers a document or image from the device, or a new photo, whenever the controller asks.
 */
class FileChooserPresenter @Inject constructor(
    private val creator: ImageFileCreator,
    private val wrapper: FileProviderWrapper,
    private val controller: FileChooserController
) {
    private var view: FileChooserView? = null
    private var subscription: Disposable = Disposables.disposed()

    /**
     * Where a photo taken for the current request is written; null when no camera was offered.
     */
    var photoUri: Uri? = null
        private set

    fun attachView(view: FileChooserView, photoUri: Uri?) {
        this.view = view
        this.photoUri = photoUri
        subscription.dispose()
        subscription = controller.observeChooserRequests().subscribe { showChooser() }
    }

    fun detachView() {
        subscription.dispose()
        view = null
    }

    private fun showChooser() {
        val pickIntent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
        val uri = wrapper.getUriForFile(creator.createImageFile())
        photoUri = uri
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        view?.startChooser(
            Intent.createChooser(pickIntent, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
        )
    }

    /**
     * A picked file comes as the result's data; without data the photo, if one was asked for, is
     * the result. A cancelled chooser delivers null.
     */
    fun onChooserResult(success: Boolean, data: Uri?) {
        val result = if (success) data ?: photoUri else null
        photoUri = null
        controller.deliver(result)
        if (controller.shouldDismiss()) view?.dismiss()
    }
}
