/*
 * Runs the community and support screen. attach stores the view, records a shown event, then
 * starts each section. Sections that depend on the account each take the first logged-in account
 * info and show their link from it, while contact-us and feedback appear at once. Each shown link
 * gets its clicks bound to open a URL or screen, most also recording a tracker event. All
 * subscriptions share one CompositeDisposable, which detach clears before dropping the view, so
 * attach can be called again afterwards.
 */
package com.zenmeria.onboarding.communityandsupport.presentation

import com.zenmeria.onboarding.OnboardingAccountInfo
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.communityandsupport.helpandsupport.HelpAndSupportInteractor
import com.zenmeria.onboarding.communityandsupport.partnersapps.PartnerAppsInteractor
import com.zenmeria.onboarding.helpguide.HelpGuideEnabledProvider
import com.zenmeria.onboarding.tracking.OnboardingTracker
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class SupportAndCommunityPresenter @Inject constructor(
        private val interactor: HelpAndSupportInteractor,
        private val partnerAppsInteractor: PartnerAppsInteractor,
        private val tracker: OnboardingTracker,
        private val accountInfoProvider: OnboardingAccountInfoProvider,
        private val helpGuideEnabledProvider: HelpGuideEnabledProvider,
        private val communityUrl: String
) {

    /**
     * Holds every account, provider, URL and click subscription. clear in detach disposes them all
     * but leaves the container usable for a later attach.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set only between attach and detach. Every use goes through ?. so calls made while detached
     * are skipped.
     */
    private var view: CommunityAndSupportView? = null

    /**
     * ofType drops emissions that are not LoggedIn. firstOrError yields the first LoggedIn, or an
     * error if the stream completes without one.
     */
    private fun getAccountInfo(): Single<OnboardingAccountInfo.LoggedIn> {
        // Takes the first logged-in account info
        return accountInfoProvider.observeAccountInfo()
                .ofType(OnboardingAccountInfo.LoggedIn::class.java)
                .firstOrError()
    }

    private fun observeCommunityTitle() {
        // Each caller subscribes separately, so observeAccountInfo is subscribed once per
        // account-driven section.
        getAccountInfo()
                .map(TitleEnabledMapper)
                .subscribe { enabled ->
                    view?.apply {
                        // True gives the support-and-community title, and false gives the
                        // support-and-feedback title.
                        setTitle(if (enabled) {
                            R.string.support_and_community_title
                        } else {
                            R.string.support_and_feedback_title
                        })
                    }
                }
                .addTo(disposables)
    }

    private fun showCommunityIfEnabled() {
        getAccountInfo()
                .map(CommunityEnabledMapper)
                .subscribe { enabled ->
                    if (enabled) {
                        view?.showCommunity()
                        // Clicks are bound only after the entry is shown, so a disabled community
                        // has no click subscription.
                        bindCommunityClicks()
                    }
                }
                .addTo(disposables)
    }

    private fun showSupportOptions() {
        // Shown unconditionally and synchronously during attach, unlike the account-driven
        // sections.
        view?.showContactUs()
        bindContactUsClicks()
    }

    private fun showFeedbackPrompt() {
        view?.showFeedback()
        bindFeedbackClicks()
    }

    /**
     * Shows the DailyFx link for any account whose igCompany differs from the literal "igus". That
     * account is captured so each click can build its URL from it.
     */
    private fun observeNonIgusAccount() {
        getAccountInfo()
                .subscribe { account ->
                    if (account.igCompany != "igus") {
                        view?.showDailyFxLink()
                        bindDailyFxClicks(account)
                    }
                }
                .addTo(disposables)
    }

    private fun observeAccountForIgAcademy() {
        getAccountInfo()
                .subscribe { account ->
                    view?.showIgAcademyLink()
                    // Unlike DailyFx, this link has no account condition and appears once any
                    // logged-in account info arrives.
                    bindIgAcademyClicks(account)
                }
                .addTo(disposables)
    }

    private fun observeHelpGuideEnabled() {
        // Only a true value shows the help guide link and binds its clicks.
        helpGuideEnabledProvider.isEnabled()
                .subscribe { enabled ->
                    if (enabled) {
                        view?.showHelpGuideLink()
                        bindHelpGuideClicks()
                    }
                }
                .addTo(disposables)
    }

    private fun bindWebsiteUrl() {
        // The result is unwrapped with orNull, so an absent URL leaves the help-and-support link
        // hidden and unbound.
        interactor.fetchUrl()
                .subscribe { result ->
                    result.orNull()?.let { url ->
                        view?.showHelpAndSupportLink()
                        bindHelpAndSupportClicks(url)
                    }
                }
                .addTo(disposables)
    }

    private fun bindCommunityClicks() {
        // view is read at bind time, so if detach already ran, nothing is subscribed.
        view?.apply {
            communityClicks()
                    .subscribe {
                        openUrl(communityUrl)
                        tracker.communityClicked()
                    }
                    .addTo(disposables)
        }
    }

    private fun bindContactUsClicks() {
        view?.apply {
            contactUsClicks()
                    .subscribe {
                        openContactUs()
                    }
                    .addTo(disposables)
        }
    }

    private fun bindFeedbackClicks() {
        view?.apply {
            feedbackClicks()
                    .subscribe {
                        openFeedback()
                    }
                    .addTo(disposables)
        }
    }

    private fun bindHelpAndSupportClicks(url: String) {
        view?.apply {
            helpAndSupportClicks()
                    .subscribe {
                        openUrl(url)
                        tracker.onlineHelpSupportClicked()
                    }
                    .addTo(disposables)
        }
    }

    private fun bindDailyFxClicks(account: OnboardingAccountInfo.LoggedIn) {
        view?.apply {
            // The URL is looked up on every click from the account captured when the link was
            // shown, not once at bind time.
            dailyFxClicks()
                    .map { partnerAppsInteractor.getDailyFxUrl(account) }
                    .subscribe { url ->
                        openUrl(url)
                        tracker.dailyfxClicked()
                    }
                    .addTo(disposables)
        }
    }

    private fun bindIgAcademyClicks(account: OnboardingAccountInfo.LoggedIn) {
        view?.apply {
            // Uses the same per-click URL lookup as DailyFx, but with getIgAcademyUrl.
            igAcademyClicks()
                    .map { partnerAppsInteractor.getIgAcademyUrl(account) }
                    .subscribe { url ->
                        openUrl(url)
                        tracker.igAcademyClicked()
                    }
                    .addTo(disposables)
        }
    }

    private fun bindHelpGuideClicks() {
        view?.apply {
            helpGuideClicks()
                    .subscribe {
                        openHelpGuide()
                        tracker.tutorialStarted()
                    }
                    .addTo(disposables)
        }
    }

    fun attach(view: CommunityAndSupportView) {
        this.view = view
        // Recorded before any section starts, so the event fires even if account info never
        // arrives.
        tracker.supportAndCommunityShown()
        observeCommunityTitle()
        bindWebsiteUrl()
        showCommunityIfEnabled()
        showSupportOptions()
        showFeedbackPrompt()
        observeNonIgusAccount()
        observeAccountForIgAcademy()
        observeHelpGuideEnabled()
    }

    fun detach() {
        // Clearing before nulling the view disposes pending account lookups and click streams, so
        // none of them can reach the old view afterwards.
        disposables.clear()
        view = null
    }
}
