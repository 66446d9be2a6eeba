/*
 * Hosts the document upload flow in one container. The requirements screen sits at the base, and
 * showDocument and showDocumentUpload push a document's screen or its upload screen onto the back
 * stack, so back returns through them. The presenter drives the activity through its view methods:
 * showContent clears the back stack to return to the requirements, and hasPendingAction reports
 * whether any pushed screen remains. Dialogs show html titles as plain text, and progress is shown
 * as a modal dialog.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.fromHtmlCompat
import com.ig.core.android.commons.view.setVisible
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.dynamickyc.di.DynamicKycComponentHolder
import kotlinx.android.synthetic.main.activity_dynamic_kyc.*
import javax.inject.Inject

/**
 * The document upload flow: the required documents, one document's upload steps, and uploading
 * its pages.
 */
class DynamicKycActivity : BaseActivity(), DynamicKycView {

    @Inject
    lateinit var presenter: DynamicKycPresenter

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        DynamicKycComponentHolder.from(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_kyc)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showContent() {
        // Not at once: a dialog on the popped screens whose button closes the flow still dismisses itself after its click
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The requirements screen is added only when no back-stack entry remains and the container
        // does not already hold it, so repeated calls add no second copy.
        if (supportFragmentManager.backStackEntryCount == 0 && supportFragmentManager.findFragmentById(R.id.dkycContainer) !is DynamicKycRequirementsFragment) {
            DynamicKycRequirementsFragment.show(supportFragmentManager, R.id.dkycContainer)
        }
        dkycError.setVisible(false)
    }

    override fun showError() {
        dkycError.setVisible(true)
    }

    override fun hideError() {
        dkycError.setVisible(false)
    }

    /**
     * The url is shown as the dialog's message text; it is not opened.
     */
    override fun showLinkDialog(titleHtml: String, url: String) {
        SingleActionDialogFragment.newInstance(
            tag = DIALOG_LINK,
            title = fromHtmlCompat(titleHtml).toString(),
            message = url,
            positiveButtonText = getString(R.string.ok)
        ).show(supportFragmentManager)
    }

    /**
     * The title is flattened to plain text, while the body keeps its html formatting as a styled
     * CharSequence.
     */
    override fun showTextDialog(titleHtml: String, html: String) {
        SingleActionDialogFragment.newInstance(
            tag = DIALOG_TEXT,
            title = fromHtmlCompat(titleHtml).toString(),
            message = fromHtmlCompat(html),
            positiveButtonText = getString(R.string.ok)
        ).show(supportFragmentManager)
    }

    /**
     * Any back-stack entry counts, including the ones that showDocument and showDocumentUpload
     * add.
     */
    override fun hasPendingAction(): Boolean = supportFragmentManager.backStackEntryCount > 0

    /**
     * Shows or dismisses the progress dialog through static helpers that work on this activity's
     * fragment manager.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            ProgressDialogFragment.show(supportFragmentManager, R.string.loading)
        } else {
            ProgressDialogFragment.dismiss(supportFragmentManager)
        }
    }

    /**
     * replace together with addToBackStack lets back, or the pop in showContent, restore the
     * previous screen.
     */
    override fun showDocument(categoryKey: String, documentKey: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.dkycContainer, DynamicKycDocumentFragment.newInstance(categoryKey, documentKey))
            .addToBackStack(null)
            .commit()
    }

    override fun showDocumentUpload(categoryKey: String, documentKey: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.dkycContainer, DynamicKycDocumentUploadFragment.newInstance(categoryKey, documentKey))
            .addToBackStack(null)
            .commit()
    }

    companion object {
        private const val DIALOG_LINK = "link_dialog"
        private const val DIALOG_TEXT = "text_dialog"

        fun getIntent(context: Context) = Intent(context, DynamicKycActivity::class.java)
    }
}
