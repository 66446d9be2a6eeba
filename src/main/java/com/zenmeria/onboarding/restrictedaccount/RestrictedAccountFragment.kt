/*
 * Hosts the restricted-account screen and carries out the view calls made by its presenter.
 * Dependencies come from a component held for the host activity and are injected when the view is
 * created. The presenter is attached in onResume with fresh navigator state and disposed in
 * onPause, so its callbacks fall between the two. Header bar clicks pass the tag stored by
 * setSectionTag to the presenter, and dialog confirmations pass the dialog's tag. The navigation
 * methods either start activities directly or hand off to the navigator.
 */
package com.zenmeria.onboarding.restrictedaccount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.ig.android.core.base.data.PreloginFormData
import com.ig.android.core.base.dialog.DualActionDialogFragment
import com.ig.android.core.base.tracking.RegistrationSource
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.annualkyc.presentation.AnnualKycActivity
import com.zenmeria.onboarding.customeragreements.presentation.CustomerAgreementsActivity
import com.zenmeria.onboarding.restrictedaccount.di.RestrictedAccountComponentHolder

import javax.inject.Inject

class RestrictedAccountFragment : Fragment(), RestrictedAccountView, DualActionDialogFragment.Listener {

    @Inject
    lateinit var presenter: RestrictedAccountPresenter

    @Inject
    lateinit var navigator: OnboardingNavigator

    /**
     * Runs in onViewCreated, which comes before onResume, so presenter and navigator are set
     * before attach uses them.
     */
    private fun injectDependencies() {
        val activity = requireActivity()
        RestrictedAccountComponentHolder.get(activity).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_restricted_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        injectDependencies()

        // The tag is read when the click happens rather than when the listener is set up, so the
        // latest setSectionTag value is used. The String cast assumes setSectionTag has already
        // stored a tag.
        requireView().findViewById<RelativeLayout>(R.id.restrictionHeaderBar).setOnClickListener {
            val sectionTag = requireView().findViewById<RelativeLayout>(R.id.restrictionHeaderBar).tag as String
            presenter.onTagSelected(sectionTag)
        }
    }

    /**
     * Form URL and title are forced non-null, so PreloginFormData missing either one throws here.
     */
    override fun showPreloginForm(preloginFormData: PreloginFormData) =
        startActivity(AnnualKycActivity.createIntent(requireContext(), preloginFormData.formUrl!!, preloginFormData.formTitle!!, preloginFormData.formDismissible))

    override fun showBannerText(text: String) {
        requireView().findViewById<TextView>(R.id.restrictedText).text = text
    }

    /**
     * The dialog tag given in showConfirmDialog comes back here, letting the presenter tell which
     * confirmation was accepted.
     */
    override fun onConfirm(dialogTag: String, extras: Bundle) {
        presenter.onTagClicked(dialogTag)
    }

    override fun showConfirmDialog(title: String, message: String, positiveButtonText: String, negativeButtonText: String, tag: String) {
        DualActionDialogFragment.newInstance(title = title, message = message, positiveButtonText = positiveButtonText, negativeButtonText = negativeButtonText, tag = tag)
            .show(childFragmentManager)
    }

    override fun showUrnRequirementScreen() {
        navigator.openSubmitUrn(requireContext())
    }

    override fun openRegistrationFlow(source: RegistrationSource) {
        navigator.navigateToResumeRegistration(requireActivity(), source)
    }

    /**
     * Lets the presenter run any navigation that needs a Context, using the host activity.
     */
    override fun navigateTo(navigateAction: (Context) -> Unit) {
        navigateAction(requireActivity())
    }

    override fun openCustomerAgreements() {
        startActivity(CustomerAgreementsActivity.createIntent(requireContext()))
        // Passing 0 for both animations removes the transition animation for this launch.
        requireActivity().overridePendingTransition(0, 0)
    }

    /**
     * Disposing before super.onPause stops presenter work whenever the screen leaves the
     * foreground.
     */
    override fun onPause() {
        presenter.dispose()
        super.onPause()
    }

    override fun onResume() {
        // Onboarding state is read again on every resume, so returning from another screen
        // attaches the presenter with current values.
        val data = RestrictedAccountScreenData(navigator.isOnboardingInProgress(requireActivity()), navigator.canOpenOnboarding(requireActivity()))
        presenter.attach(this, data)
        super.onResume()
    }

    override fun setSectionTag(tag: String) {
        requireView().findViewById<RelativeLayout>(R.id.restrictionHeaderBar).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.restrictionHeaderBar).tag = tag
    }
}
