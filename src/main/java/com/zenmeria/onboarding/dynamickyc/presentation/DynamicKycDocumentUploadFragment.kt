/*
 * A fragment that acts as a passive view for a document upload step: it reads the category and
 * document keys from its arguments and attaches itself, with any saved state, to the injected
 * presenter. The presenter then drives the screen through the view callbacks. User input goes back
 * to it as debounced upload clicks, pager item clicks and changes in the address radio group.
 * Dialog buttons return through onConfirm and onNegativeClick, and each dialog tag is mapped to a
 * presenter call. Injection has to run before the presenter or adapter is used, and onDestroyView
 * releases the pager adapter and detaches the presenter.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.DualActionDialogFragment
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.filechooser.FileChooserComponent
import com.ig.android.core.filechooser.FileChooserContainer
import com.ig.android.core.filechooser.FileChooserFragment
import com.ig.core.android.commons.view.setVisible
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.dynamickyc.di.DynamicKycComponent
import com.zenmeria.onboarding.dynamickyc.di.DynamicKycComponentHolder
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dkyc_document_upload.*

class DynamicKycDocumentUploadFragment :
    Fragment(),
    DynamicKycDocumentUploadView,
    FileChooserContainer,
    DualActionDialogFragment.Listener {

    companion object {
        private const val ARG_CATEGORY_KEY = "category"
        private const val ARG_DOCUMENT_KEY = "document"
        private const val KEY_STATE = "state"

        // Dialog Fragment Tags
        private const val DIALOG_SUCCESS = "successDialog"
        private const val DIALOG_RETRY = "retryDialog"
        private const val DIALOG_EMAIL_CONTACT = "emailContactDialog"

        fun newInstance(categoryKey: String, documentKey: String):
            DynamicKycDocumentUploadFragment =
                DynamicKycDocumentUploadFragment().apply {
                    // On a newly built fragment arguments is null, so the empty bundle is copied
                    // and only the two keys below end up in it.
                    arguments = Bundle(arguments ?: Bundle.EMPTY).apply { // copy existing args
                        putString(ARG_CATEGORY_KEY, categoryKey)
                        putString(ARG_DOCUMENT_KEY, documentKey)
                    }
                }
    }

    @Inject
    lateinit var presenter: DynamicKycDocumentUploadPresenter

    @Inject
    lateinit var adapter: DocumentUploadAdapter

    private val component: DynamicKycComponent by lazy {
        DynamicKycComponentHolder.from(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_dkyc_document_upload, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must come first: presenter and adapter are lateinit and would throw if read
        // before this call.
        injectDependencies()
        requireActivity().setTitle(R.string.upload_your_documents_title)

        // After recreation the fragment manager restores child fragments itself, so adding the
        // chooser again would leave two of them.
        if (savedInstanceState == null) {
            FileChooserFragment.show(childFragmentManager)
        }

        // Both keys are required; a fragment created without newInstance fails here with a
        // NullPointerException.
        val category = arguments!!.getString(ARG_CATEGORY_KEY)!!
        val document = arguments!!.getString(ARG_DOCUMENT_KEY)!!

        presenter.apply {
            // On first creation state is null; after recreation it is the parcelable written by
            // onSaveInstanceState, so the presenter can resume from it.
            attachView(
                this@DynamicKycDocumentUploadFragment,
                categoryKey = category,
                documentKey = document,
                state = savedInstanceState?.getParcelable(KEY_STATE)
            )
        }

        setupPager()
        setupContainsAddressListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onViewCreated reads back.
        outState.putParcelable(KEY_STATE, presenter.state)
    }

    override fun onDestroyView() {
        // The adapter is a fragment field and lives longer than the view, so the pager's reference
        // to it is cleared before the view goes away.
        pager.apply {
            adapter = null
        }

        presenter.detachView()
        super.onDestroyView()
    }

    override fun getFileChooserComponent(): FileChooserComponent = component

    override fun showAddressInstructions() {
        checkImageQuality.setText(R.string.document_is_fully_visible_and_contains_address_label)
    }

    override fun showDocumentPicker() {
        checkImageQuality.setText(R.string.check_that_the_document_is_fully_visible_label)
    }

    override fun showPages(pages: List<DocumentPage>) {
        adapter.documents = pages
    }

    override fun setCaptureEnabled(enabled: Boolean) {
        addressLayout.setVisible(enabled)
    }

    // The count is used as a page index, so the pager scrolls to that page.
    override fun setCapturedDocumentCount(position: Int) {
        pager.currentItem = position
    }

    override fun setMultiPart(multiPart: Boolean) {
        indicator.setVisible(multiPart)
    }

    override fun setUploadEnabled(enabled: Boolean) {
        // Activated state and enabled state are set together, so the button's look always matches
        // whether it responds to clicks.
        uploadDocuments.apply {
            isActivated = enabled
            isEnabled = enabled
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        if (visible) {
            ProgressDialogFragment.show(childFragmentManager, R.string.uploading_document)
        } else {
            ProgressDialogFragment.dismiss(childFragmentManager)
        }
    }

    // The presenter subscribes to this stream, and debouncing stops rapid taps from starting
    // several uploads.
    override fun uploadClicks(): Observable<Unit> = uploadDocuments.debouncedClicks()

    override fun showUploadSuccess() {
        SingleActionDialogFragment.newInstance(
            tag = DIALOG_SUCCESS,
            title = getString(R.string.thank_you_dkyc),
            message = getString(R.string.upload_documents_received_message),
            positiveButtonText = getString(R.string.ok_dkyc)
        ).show(childFragmentManager)
    }

    override fun showSummary(emailAddress: String, images: List<String>) {
        // Sends each captured image URI as an attachment addressed to the given email, so the user
        // can pick an app to send them.
        Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            type = "image/*"
            putParcelableArrayListExtra(
                Intent.EXTRA_STREAM,
                ArrayList(images.map { Uri.parse(it) })
            )
            putExtra(Intent.EXTRA_TITLE, getString(R.string.email_us_label))
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.also(::startActivity)
    }

    override fun showRetry() {
        DualActionDialogFragment.newInstance(
            tag = DIALOG_RETRY,
            title = getString(R.string.sorry_dkyc),
            message = getString(R.string.document_upload_failure_message_dkyc),
            positiveButtonText = getString(R.string.document_failed_try_again),
            negativeButtonText = getString(R.string.cancel_dkyc)
        ).show(childFragmentManager)
    }

    override fun showError(message: String) {
        DualActionDialogFragment.newInstance(
            tag = DIALOG_EMAIL_CONTACT,
            title = getString(R.string.sorry),
            message = message,
            positiveButtonText = getString(R.string.email_us_label),
            negativeButtonText = getString(R.string.cancel)
        ).show(childFragmentManager)
    }

    // Tags are mapped to presenter calls: retry submits the upload again, OK on success calls
    // cancelFlow, and the email button calls showCapturedDocuments.
    override fun onConfirm(dialogTag: String, extras: Bundle) {
        when (dialogTag) {
            DIALOG_RETRY -> presenter.submitUpload()
            DIALOG_SUCCESS -> presenter.cancelFlow()
            DIALOG_EMAIL_CONTACT -> presenter.showCapturedDocuments()
        }
    }

    // Only the retry dialog reacts to its negative button, by completing the flow. Cancel on the
    // email dialog just closes it.
    override fun onNegativeClick(dialogTag: String, extras: Bundle) {
        when (dialogTag) {
            DIALOG_RETRY -> presenter.completeFlow()
        }
    }

    private fun injectDependencies() {
        component.inject(this)
    }

    private fun setupPager() {
        (pager.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        // The click listener is set before the adapter is attached, and it passes the clicked page
        // on to the presenter.
        adapter.onItemClickListener = { presenter.onPageSelected(it) }
        pager.adapter = adapter
        indicator.setViewPager(pager)
    }

    private fun setupContainsAddressListener() {
        // Reports true only when the containsAddress button is checked. Any other button, or a
        // cleared group (checkedId -1), reports false.
        containsAddressGroup.setOnCheckedChangeListener { _, checkedId ->
            presenter.onContainsAddressChanged(
                checkedId == R.id.containsAddress
            )
        }
    }
}
