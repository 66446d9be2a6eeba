package com.zenmeria.onboarding.dynamickyc.presentation

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ig.android.core.base.imageloader.ImageLoader
import com.ig.android.core.base.imageloader.ImageLoaderFuture
import com.ig.android.core.base.imageloader.ImageLoaderRequest
import com.ig.core.android.commons.view.setVisible
import com.zenmeria.onboarding.R

class DocumentUploadViewHolder(
    view: View,
    private val imageLoader: ImageLoader
) : RecyclerView.ViewHolder(view) {

    private var imageFuture: ImageLoaderFuture? = null
    private val descriptionView: TextView = view.findViewById(R.id.description)
    private val previewView: ImageView = view.findViewById(R.id.preview)
    private val addDocumentLayout: LinearLayout = view.findViewById(R.id.addDocumentLayout)
    private val retakeView: ImageView = view.findViewById(R.id.retakeImage)

    /**
     * Safe to call with no load started; the future remains set after cancelling.
     */
    fun cancelImageLoad() {
        imageFuture?.cancel()
    }

    fun bind(page: DocumentPage) {
        descriptionView.setVisible(page.descriptionVisible)
        descriptionView.text = page.description

        addDocumentLayout.setVisible(page.addImageVisible)
        retakeView.setVisible(page.retakeVisible)

        // The background is cleared when false, so a recycled view does not keep the black
        // background from an earlier page.
        if (page.capturedBackground) {
            itemView.setBackgroundResource(R.color.palette_ig_black)
        } else {
            itemView.setBackgroundResource(0)
        }

        // With a null uri no load starts and the preview is cleared of whatever image the view
        // held before.
        page.imageUri?.let { uri ->
            val request = ImageLoaderRequest(
                uri = Uri.parse(uri),
                target = previewView
            )
            // Kept so the adapter can cancel this load when the view is recycled.
            imageFuture = imageLoader.load(request)
        } ?: previewView.setImageDrawable(null)
    }

}
