/*
 * Drives the restricted-account banner, dialogs and navigation from the interactor's restriction
 * stream. attach stores the view and binds it. After that, each distinct Restriction goes to a
 * show method that sets the banner's section tag and text and may open a dialog or form. The tags
 * set this way come back through onTagClicked or onTagSelected, and handleTag turns each one into
 * its action. A second subscription on the same shared stream records the professional upgrade
 * status when an opening requirement arrives; dispose ends both subscriptions and drops the view.
 */
package com.zenmeria.onboarding.restrictedaccount

import com.ig.android.core.base.data.PreloginFormData
import com.ig.android.core.base.tracking.RegistrationSource
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.pendingrequirements.model.ActionableRequirement
import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementDescriptorVisitor
import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementDialogTextResourcesVisitor
import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementNavigationVisitor
import com.zenmeria.onboarding.pendingrequirements.model.Requirement
import com.zenmeria.onboarding.pendingrequirements.model.Restriction.AnnualKyc
import com.zenmeria.onboarding.pendingrequirements.model.Restriction.CustomerAgreements
import com.zenmeria.onboarding.pendingrequirements.model.Restriction.PendingRegistration
import com.zenmeria.onboarding.pendingrequirements.model.Restriction.PendingRequirement
import com.zenmeria.onboarding.pendingrequirements.model.Restriction.SubmitUrnRequirement
import com.zenmeria.onboarding.professionalstatus.ProfessionalStatusManager
import com.zenmeria.onboarding.professionalstatus.ProfessionalStatusPreferences
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApplicationStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType
import javax.inject.Inject

class RestrictedAccountPresenter @Inject constructor(
    private val stringResolver: StringResolver,
    private val interactor: RestrictedAccountInteractor,
    private val pendingRequirementsDescriptorVisitor: PendingRequirementDescriptorVisitor,
    private val pendingRequirementsDialogTextResourcesVisitor: PendingRequirementDialogTextResourcesVisitor,
    private val pendingRequirementsNavigationVisitor: PendingRequirementNavigationVisitor,
    private val professionalStatusManager: ProfessionalStatusManager,
    private val preferences: ProfessionalStatusPreferences) {

    private var view: RestrictedAccountView? = null
    private val disposables = CompositeDisposable()
    /**
     * Written by showPendingRequirement and read later by showOpenRequirement and
     * showRequirementDialog, including from tag clicks. It stays Requirement.Empty until a pending
     * requirement arrives.
     */
    private var currentRequirement: Requirement = Requirement.Empty

    /**
     * A null status leaves the stored last upgrade status unchanged.
     */
    private fun applyUpgradeStatus(status: ProfessionalStatusUpgradeApplicationStatus?) {
        status?.apply { preferences.lastUpgradeStatus = this }
    }

    /**
     * Title and message are both formatted with the day count, so 3 days puts 3 in each. The tag
     * makes handleTag route a response to showUrnRequirementScreen.
     */
    private fun showTrialDaysRemainingPopup(daysRemaining: Int) {
        view?.showConfirmDialog(
            title = stringResolver.getFormattedString(R.string.trial_days_remaining_popup_title, daysRemaining),
            message = stringResolver.getFormattedString(R.string.trial_days_remaining_popup_content, daysRemaining),
            positiveButtonText = stringResolver.getString(R.string.confirm_urn),
            negativeButtonText = stringResolver.getString(R.string.remind_me_later),
            tag = SUBMIT_URN_REQUIREMENT_TAG)
    }

    /**
     * When the flag is false nothing is shown at all.
     */
    private fun showPreloginForm(data: PreloginFormData, showFormPopup: Boolean) {
        if (showFormPopup) view?.showPreloginForm(data)
    }

    /**
     * The requirement is stored before the view check, so later tag handling uses it even when no
     * view is attached. A null descriptor skips the section tag and banner, but the action below
     * still runs.
     */
    private fun showPendingRequirement(requirement: ActionableRequirement) {
        currentRequirement = requirement.requirement
        view?.apply {
            val descriptor = pendingRequirementsDescriptorVisitor.visitRequirement(currentRequirement)
            if (descriptor != null) {
                setSectionTag(tag = PENDING_REQUIREMENTS_TAG)
                showBannerText(text = descriptor.title)
            }
            when (requirement) {
                is ActionableRequirement.DoNothing -> Unit
                is ActionableRequirement.OpenRequirement -> showOpenRequirement()
                is ActionableRequirement.ShowDialog -> showRequirementDialog()
            }
        }
    }

    /**
     * The banner is always set. The dialog needs all three conditions: a first screen after login
     * with showDialog true but isFromCreateAccountForm true gives only the banner.
     */
    private fun showPendingRegistration(screenData: RestrictedAccountScreenData, showFormPopup: Boolean) {
        view?.apply {
            setSectionTag(tag = COMPLETE_PENDING_REGISTRATION_TAG)
            showBannerText(text = stringResolver.getString(R.string.application_form_resume_bar))
            if (screenData.isFirstScreenAfterLogin && showFormPopup && !screenData.isFromCreateAccountForm) {
                showResumeRegistrationDialog()
            }
        }
    }

    /**
     * Unlike pending registration, a false flag here skips the banner and section tag as well, not
     * only the automatic opening.
     */
    private fun showCustomerAgreements(text: String, showFormPopup: Boolean) {
        if (showFormPopup) {
            view?.apply {
                setSectionTag(tag = COMPLETE_CUSTOMER_AGREEMENTS_TAG)
                showBannerText(text = text)
                openCustomerAgreements()
            }
        }
    }

    /**
     * The banner always shows the days left; the popup only appears when the flag is true.
     */
    private fun showSubmitUrnRequirement(showConfirmDialog: Boolean, daysLeft: Int) {
        view?.apply {
            setSectionTag(tag = SUBMIT_URN_REQUIREMENT_TAG)
            showBannerText(text = stringResolver.getFormattedString(R.string.trial_days_remaining_banner, daysLeft))
            if (showConfirmDialog) {
                showTrialDaysRemainingPopup(daysLeft)
            }
        }

    }

    /**
     * Uses the navigation that the visitor builds for currentRequirement, which is
     * Requirement.Empty if no pending requirement has arrived yet.
     */
    private fun showOpenRequirement() {
        view?.apply {
            navigateTo(pendingRequirementsNavigationVisitor.navigationFor(currentRequirement))
        }
    }

    private fun showResumeRegistrationDialog() {
        val title = stringResolver.getString(R.string.application_form_resume_dialog_title)
        val message = stringResolver.getString(R.string.application_form_resume_message)
        val textAccept = stringResolver.getString(R.string.application_form_resume_dialog_button)
        val textReject = stringResolver.getString(R.string.remind_me_later)
        view?.showConfirmDialog(title, message, textAccept, textReject, COMPLETE_PENDING_REGISTRATION_TAG)
    }

    /**
     * Clicks and selections share this dispatch. An unknown tag does nothing.
     */
    private fun handleTag(tag: String) {
        when(tag) {
            PENDING_REQUIREMENTS_TAG -> showOpenRequirement()
            COMPLETE_PENDING_REGISTRATION_TAG -> view?.openRegistrationFlow(RegistrationSource.TOP_BAR)
            COMPLETE_CUSTOMER_AGREEMENTS_TAG -> view?.openCustomerAgreements()
            SUBMIT_URN_REQUIREMENT_TAG -> view?.showUrnRequirementScreen()
        }
    }

    /**
     * No dialog is shown when the visitor returns null for the current requirement.
     */
    private fun showRequirementDialog() {
        val textResources = pendingRequirementsDialogTextResourcesVisitor.visitRequirement(currentRequirement)
        textResources?.apply {
            view?.showConfirmDialog(
                title = title,
                message = message,
                positiveButtonText = positiveButtonText,
                negativeButtonText = negativeButtonText,
                tag = PENDING_REQUIREMENTS_TAG)
        }
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so bindings from a later
     * attach on this same instance end at once.
     */
    fun dispose() {
        disposables.dispose()
        view = null
    }

    fun attach(view: RestrictedAccountView, screenData: RestrictedAccountScreenData) {
        this.view = view
        bindRestrictions(screenData)
    }

    /**
     * publish makes both subscribers below share one subscription to restrictions, so the
     * interactor's switchMap and its form flag run only once. connect comes last so neither
     * subscriber misses an item.
     */
    private fun bindRestrictions(screenData: RestrictedAccountScreenData) {
        val observable = interactor.restrictions.publish()
        // distinctUntilChanged compares with equals and drops a restriction that equals the
        // previous one.
        observable
            .distinctUntilChanged()
            .subscribe { restriction ->
                when (restriction) {
                    is PendingRegistration -> showPendingRegistration(screenData, restriction.showDialog)
                    is PendingRequirement -> showPendingRequirement(restriction.actionableRequirement)
                    is CustomerAgreements -> showCustomerAgreements(restriction.preloginForm.formTitle!!, restriction.showForm)
                    is AnnualKyc -> showPreloginForm(restriction.preloginForm, restriction.showForm)
                    is SubmitUrnRequirement -> showSubmitUrnRequirement(restriction.showDialog, restriction.numberOfDaysLeft)
                }
            }.addTo(disposables)
        // DoNothing and non-opening requirements are dropped. Each remaining one subscribes to the
        // professional status, and flatMap keeps the earlier such subscriptions running alongside
        // it.
        observable.ofType<PendingRequirement>()
            .filter { restrictions -> restrictions.actionableRequirement !is ActionableRequirement.DoNothing }
            .filter { restrictions -> restrictions.isOpeningRequirement() }
            .flatMap { professionalStatusManager.professionalStatus }
            .subscribe {
                applyUpgradeStatus(it.orNull()?.applicationStatus)
            }
            .addTo(disposables)
        observable.connect().addTo(disposables)
    }

    fun onTagClicked(tag: String) = handleTag(tag = tag)

    fun onTagSelected(tag: String) = handleTag(tag = tag)

    /**
     * These strings link a banner section or dialog to the action that handleTag takes.
     */
    companion object {
        private const val PENDING_REQUIREMENTS_TAG = "pending_requirements_tag"
        private const val COMPLETE_PENDING_REGISTRATION_TAG = "complete_pending_registration_tag"
        private const val COMPLETE_CUSTOMER_AGREEMENTS_TAG = "complete_customer_agreements_tag"
        private const val SUBMIT_URN_REQUIREMENT_TAG = "submit_urn_requirement_tag"
    }
}
