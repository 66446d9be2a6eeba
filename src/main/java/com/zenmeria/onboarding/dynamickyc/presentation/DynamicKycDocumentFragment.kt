/*
 * Renders one required document for the presenter and forwards the upload button's click back to
 * it. It shows the name, icon, upload status bar, the description or file name, and any rejection
 * message. The category and document keys travel in the arguments set by newInstance and reach the
 * presenter once the view exists. The presenter is detached in onDestroyView, so it stops writing
 * to views that are gone.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ig.android.core.base.fromHtmlCompat
import com.ig.core.android.commons.view.setVisible
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.dynamickyc.di.DynamicKycComponentHolder
import com.zenmeria.onboarding.dynamickyc.model.UploadStatus
import kotlinx.android.synthetic.main.fragment_dkyc_document.*
import javax.inject.Inject

/**
 * One required document with the steps of its upload; the client goes on to upload it from here.
 */
class DynamicKycDocumentFragment : Fragment(), DynamicKycDocumentView {

    @Inject
    lateinit var presenter: DynamicKycDocumentPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dkyc_document, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, before the click listener and attachView below first use the
        // presenter.
        DynamicKycComponentHolder.from(requireActivity()).inject(this)
        uploadButton.setOnClickListener { presenter.onUploadClicked() }
        // newInstance always sets both keys; without them, requireArguments or the !! throws.
        presenter.attachView(this, requireArguments().getString(ARG_CATEGORY_KEY)!!, requireArguments().getString(ARG_DOCUMENT_KEY)!!)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * documentDescription holds either a status text resource or, through showFileName, a file
     * name; whichever call comes last wins.
     */
    override fun setDescriptionRes(descriptionRes: Int) {
        documentDescription.setText(descriptionRes)
    }

    override fun setTitleRes(titleRes: Int) {
        requireActivity().setTitle(titleRes)
    }

    override fun setSelected(isSelected: Boolean) {
        uploadButton.isSelected = isSelected
    }

    override fun setDocumentName(name: String) {
        // Document names arrive as html and are rendered with their markup.
        documentName.text = fromHtmlCompat(name)
    }

    override fun setIcon(iconId: Int) {
        documentIcon.setImageResource(iconId)
    }

    override fun showUploadStatus(status: UploadStatus) {
        uploadProgress.setStatus(status)
    }

    override fun setErrorMessage(errorMessage: String) {
        documentError.text = errorMessage
        documentError.setVisible(true)
    }

    override fun showFileName(fileName: String) {
        documentDescription.text = fileName
    }

    /**
     * Only the error text is hidden; the description, status and name stay as they are.
     */
    override fun clearDocument() {
        documentError.setVisible(false)
    }

    override fun setIconVisible(isVisible: Boolean) {
        documentIcon.setVisible(isVisible)
    }

    override fun setRtl(rtl: Boolean) {
        uploadProgress.rtl = rtl
    }

    companion object {
        private const val ARG_CATEGORY_KEY = "category"
        private const val ARG_DOCUMENT_KEY = "document"

        fun newInstance(categoryKey: String, documentKey: String) = DynamicKycDocumentFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CATEGORY_KEY, categoryKey)
                putString(ARG_DOCUMENT_KEY, documentKey)
            }
        }
    }
}
