/*
 * Shows the documents a user must supply for KYC and acts as the passive view for
 * DynamicKycRequirementsPresenter. After inflation it injects the presenter, routes adapter clicks
 * to it, and attaches itself. The presenter then drives the screen through the view methods for
 * loading, error dialogs, the requirement list, the HTML note and external links. When the view is
 * destroyed it unhooks the adapter and detaches the presenter before the base class tears the view
 * down.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.fromHtmlCompat
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.base.changeVisibility
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.dynamickyc.di.DynamicKycComponentHolder
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dkyc_requirements.*

class DynamicKycRequirementsFragment : Fragment(), DynamicKycRequirementsView {

    // Assigned in onViewCreated by injectDependencies; reading it before then throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var presenter: DynamicKycRequirementsPresenter
    // Created once per fragment instance, so it lives past each view destruction; onDestroyView
    // unhooks it from the list.
    private val adapter = RequiredDocumentsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_dkyc_requirements, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first because both the click callback and attach below use
        // presenter.
        injectDependencies()

        requireActivity().setTitle(R.string.upload_your_documents_title)

        adapter.setOnDocumentClick { document ->
            presenter.onDocumentClicked(document)
        }
        requirements.adapter = adapter

        // Attaching last means any immediate presenter callback finds the adapter already bound to
        // the list.
        presenter.attach(this)
    }

    private fun injectDependencies() {
        DynamicKycComponentHolder.from(requireActivity()).inject(this)
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            // Both branches go through childFragmentManager, so the dismiss call finds the
            // progress dialog that the show call added.
            ProgressDialogFragment.show(childFragmentManager, R.string.loading)
        } else {
            ProgressDialogFragment.dismiss(childFragmentManager)
        }
    }

    override fun showGenericError() {
        val title = getString(R.string.error_no_internet_connection_title)
        val message = getString(R.string.error_no_internet_connection_message)
        val btnOk = getString(R.string.ok)
        // The tag names the dialog within the child fragment manager; it is shown with a single OK
        // button.
        SingleActionDialogFragment.newInstance(
                tag = "no_internet",
                title = title,
                message = message,
                positiveButtonText = btnOk
        ).show(childFragmentManager)
    }

    override fun showNoNetworkError() {
        val title = getString(R.string.error)
        val message = getString(R.string.error_alert_service_connection_failed)
        val btnOk = getString(R.string.ok)
        SingleActionDialogFragment.newInstance(
                tag = "no_service",
                title = title,
                message = message,
                positiveButtonText = btnOk
        ).show(childFragmentManager)
    }

    override fun onDestroyView() {
        // Clearing the adapter releases the list's reference to it, because the adapter outlives
        // this view.
        requirements.adapter = null
        // Detached before super.onDestroyView so the presenter stops calling view methods while
        // the synthetic views still resolve.
        presenter.detach()
        super.onDestroyView()
    }

    override fun showNoRequirements() {
        // Shows the custom verification text, then fills two instruction blocks, normal and fast.
        // Each block is a description followed by three bullet items built by formatBulletList.
        customVerificationText.changeVisibility(true)

        val uploadDescription = getString(R.string.upload_description)
        val uploadAlsoDkyc = getString(R.string.also_dkyc)
        val idDocument = getString(R.string.document_id)
        val myNumber = getString(R.string.document_my_number)
        val normalInstructionText = CustomInstructionCreator
                .formatBulletList(uploadDescription, uploadAlsoDkyc, idDocument, myNumber)
        normalTitle.text = getString(R.string.upload_title)
        normalInstruction.text = normalInstructionText

        val fastDescription = getString(R.string.fast_upload_description)
        val alsoDkyc = getString(R.string.also_dkyc)
        val drivingLicence = getString(R.string.document_driving_licence)
        val myNumberFromScreen = getString(R.string.document_my_number_from_this_screen)
        val fastInstructionText = CustomInstructionCreator
                .formatBulletList(fastDescription, alsoDkyc, drivingLicence, myNumberFromScreen)
        fastTitle.text = getString(R.string.fast_upload_title)
        fastInstruction.text = fastInstructionText
    }

    override fun setNoteVisible(visible: Boolean) {
        combinationText.changeVisibility(visible)
    }

    override fun showHtmlNote(text: String) {
        // Converts the HTML markup to styled text; visibility is handled separately by
        // setNoteVisible.
        combinationText.text = fromHtmlCompat(text)
    }

    override fun showRequirements(requirements: List<Requirement>) {
        // Replaces the list contents in the shared adapter.
        adapter.setRequirements(requirements)
    }

    override fun openUrl(url: String) {
        // Opens the URL in a Custom Tab with a toolbar colored by the theme's colorPrimary and the
        // page title hidden.
        CustomTabsIntent.Builder()
                .setToolbarColor(requireContext().getColorFromAttribute(R.attr.colorPrimary))
                .setShowTitle(false)
                .build()
                .apply {
                    // Keep the URL bar visible while scrolling
                    intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false)
                }.launchUrl(requireContext(), Uri.parse(url))
    }

    companion object {
        /**
         * replace removes any fragment in container id and adds a fresh instance tagged
         * "dynamicKycRequirements". commit schedules the transaction rather than running it at
         * once.
         */
        fun show(fragmentManager: FragmentManager, @IdRes id: Int) {
            fragmentManager.beginTransaction()
                    .replace(id, DynamicKycRequirementsFragment(), "dynamicKycRequirements")
                    .commit()
        }
    }
}
