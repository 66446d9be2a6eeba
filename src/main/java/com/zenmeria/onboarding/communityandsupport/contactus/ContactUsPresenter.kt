/*
 * Reads the contact details from the provider and tracks every showing and every tap. attach fills
 * the view at once. Each tap asks the provider again, so the action uses its current value rather
 * than the one on screen.
 */
package com.zenmeria.onboarding.communityandsupport.contactus

import com.ig.android.core.base.ContactDetailsProvider
import com.zenmeria.onboarding.tracking.OnboardingTracker
import javax.inject.Inject

/**
 * The support phone number and email address of the client's site; each can be used straight
 * away.
 */
class ContactUsPresenter @Inject constructor(
    private val contactDetailsProvider: ContactDetailsProvider,
    private val tracker: OnboardingTracker
) {
    private var view: ContactUsView? = null

    fun attach(view: ContactUsView) {
        this.view = view
        view.showPhoneNumber(contactDetailsProvider.getPrimarySupportPhoneNumber())
        view.showEmailAddress(contactDetailsProvider.getSupportEmailAddress())
        tracker.contactUsShown()
    }

    fun detach() {
        view = null
    }

    fun onPhoneNumberClicked() {
        tracker.supportNumberClicked()
        // After detach the view is null, so a late tap is still tracked but opens nothing.
        view?.call(contactDetailsProvider.getPrimarySupportPhoneNumber())
    }

    fun onEmailClicked() {
        tracker.contactUsEmailClicked()
        view?.email(contactDetailsProvider.getSupportEmailAddress())
    }
}
