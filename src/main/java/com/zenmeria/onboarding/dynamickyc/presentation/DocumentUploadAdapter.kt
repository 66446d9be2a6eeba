/*
 * Shows the document pages in a RecyclerView. Each page is bound to a DocumentUploadViewHolder
 * that shares the injected image loader. Taps pass the tapped page to onItemClickListener, which
 * does nothing until it is replaced.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ig.android.core.base.imageloader.ImageLoader
import com.ig.core.android.commons.view.inflate
import com.zenmeria.onboarding.R

import javax.inject.Inject

class DocumentUploadAdapter @Inject constructor(
    private val imageLoader: ImageLoader
) : RecyclerView.Adapter<DocumentUploadViewHolder>() {

    var onItemClickListener: (DocumentPage) -> Unit = {}

    var documents: List<DocumentPage> = emptyList()
        set(value) {
            field = value
            // Each assignment redraws every row, even when the new list equals the old one.
            notifyDataSetChanged()
        }

    override fun onViewRecycled(holder: DocumentUploadViewHolder) {
        super.onViewRecycled(holder)
        // Cancels a pending image load, so a load started for an earlier page cannot fill the
        // preview after the view is reused.
        holder.cancelImageLoad()
    }

    override fun onBindViewHolder(holder: DocumentUploadViewHolder, position: Int) {
        val page = documents[position]
        // The listener is set again on each bind so a tap reports the page bound now.
        // onItemClickListener is read at tap time, so replacing it later still takes effect.
        holder.itemView.setOnClickListener { onItemClickListener(page) }
        holder.bind(page)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentUploadViewHolder =
        DocumentUploadViewHolder(
            view = parent.inflate(R.layout.dkyc_document_upload_page, attachToRoot = false),
            imageLoader = imageLoader
        )

    override fun getItemCount(): Int = documents.size

}
